/*
 * Holds a VIP change result: a tier name, read from tier or its alternate rank, plus tutorial
 * tips.
 */
package com.melbevo.garrolin.core.core.api.responses

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.data.model.vip.VipTutorialTip

data class ProfileVipChangeResponse(
    @SerializedName(value = "tier",
        alternate = ["rank"])
    val tier: String,
    @SerializedName("tutorialTips")
    val tutorialTips: List<VipTutorialTip>) : GarrolinBaseResponse()
