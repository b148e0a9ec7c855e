/*
 * Models one entry of a spin wheel's sectors list for Gson, and every parameter has a default, so
 * keys missing from the JSON leave their fields at those defaults.
 */
package com.melbevo.garrolin.core.core.data.model.prize_wheel

import com.google.gson.annotations.SerializedName

/**
 * Gson fills awardValue from any of four keys and awardType from either of two, so payloads that
 * use different key names parse into the same fields.
 */
data class PWSector (
    @SerializedName("sectorID")
    var sectorID: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("asset")
    var asset: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("awardValue", alternate = ["awardAmount", "rewardAmount", "rewardValue"])
    var awardValue: String? = null,
    @SerializedName("awardType", alternate = ["rewardType"])
    var awardType: String? = null,
    @SerializedName("type")
    var type: String = ""
)
