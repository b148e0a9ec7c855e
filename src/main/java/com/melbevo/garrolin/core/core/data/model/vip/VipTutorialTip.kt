/*
 * Tutorial tip with a required header and message, plus an optional VipMaintenance block read from
 * the "maintenance" key.
 */
package com.melbevo.garrolin.core.core.data.model.vip

import com.google.gson.annotations.SerializedName

data class VipTutorialTip(
    @SerializedName("header")
    val header: String,
    @SerializedName("maintenance")
    val maintenance: VipMaintenance?,
    @SerializedName("message")
    val message: String
)
