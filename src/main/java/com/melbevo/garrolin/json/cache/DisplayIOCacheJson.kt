package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class DisplayIOCacheJson : CacheJson() {
    @SerializedName("PlacementID")
    val PlacementID: String? = null

    @SerializedName("AdFormat")
    val AdFormat: String? = null

    /**
     * FullWidth and Frameless are nullable Booleans, so an absent key reads as null, which is
     * distinct from false.
     */
    @SerializedName("FullWidth")
    val FullWidth: Boolean? = null

    @SerializedName("Frameless")
    val Frameless: Boolean? = null

    companion object{
        const val KEY = "displayio"
        const val PLACEMENT_ID = "PlacementID"
        const val AD_FORMAT = "AdFormat"
        const val FULLWIDTH = "FullWidth"
        const val FRAMELESS = "Frameless"
    }
}
