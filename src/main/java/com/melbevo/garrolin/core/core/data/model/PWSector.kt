/*
 * Carries one spin-wheel sector that Gson fills from JSON. The reward value and reward type each
 * accept several alternate key names, so payloads that name these fields differently end up in the
 * same properties.
 */
package com.melbevo.garrolin.core.core.data.model

import com.google.gson.annotations.SerializedName

data class PWSector(
    @SerializedName("sectorID")
    var sectorID :String? = null,
    @SerializedName("color")
    var color :String? = null,
    @SerializedName("asset")
    var asset :String? = null,
    @SerializedName("text")
    var text :String? = null,
    @SerializedName(value="awardValue", alternate=["awardAmount","rewardAmount","rewardValue"])
    var awardValue :String? = null,
    @SerializedName(value="awardType", alternate=["rewardType"])
    var awardType :String? = null,
    @SerializedName("type")
    var type:String = "",
)
