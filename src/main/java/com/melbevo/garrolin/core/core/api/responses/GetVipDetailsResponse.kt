/*
 * Holds VIP details: a background gradient, the current tier name, the list of tiers and an
 * optional maintenance tooltip.
 */
package com.melbevo.garrolin.core.core.api.responses

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.data.model.BackgroundGradient
import com.melbevo.garrolin.core.core.data.model.vip.Tier
import com.melbevo.garrolin.core.core.data.model.vip.VipMaintenanceToolTip

/**
 * Gson accepts tier or rank and tiers or ranks; only toolTip is declared nullable.
 */
data class GetVipDetailsResponse (
    @SerializedName("background_gradient") val background_gradient: BackgroundGradient,
    @SerializedName(value = "tier", alternate = ["rank"]) val tier: String,
    @SerializedName(value = "tiers", alternate = ["ranks"]) val tiers: List<Tier>,
    @SerializedName("maintenance_tool_tip") val toolTip: VipMaintenanceToolTip?
) : GarrolinBaseResponse()
