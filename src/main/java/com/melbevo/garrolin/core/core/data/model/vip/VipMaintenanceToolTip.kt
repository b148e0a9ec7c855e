/*
 * Tooltip content decoded by Gson: an optional header and an optional list of bullet lines.
 */
package com.melbevo.garrolin.core.core.data.model.vip

import com.google.gson.annotations.SerializedName

data class VipMaintenanceToolTip(
    @SerializedName("header")
    val header: String?,

    @SerializedName("bullets")
    val bullets: List<String>?
)
