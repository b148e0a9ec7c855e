/*
 * Gson model for a placement identifier, an ad format and two layout flags.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class DisplayIOCacheJson : CacheJson() {
    @SerializedName("PlacementID")
    val placementID: String? = null

    @SerializedName("AdFormat")
    val adFormat: String? = null

    @SerializedName("FullWidth")
    val fullWidth: Boolean? = null

    @SerializedName("Frameless")
    val frameless: Boolean? = null

    companion object{
        const val KEY = "displayio"
        const val PLACEMENT_ID = "PlacementID"
        const val AD_FORMAT = "AdFormat"
        const val FULLWIDTH = "FullWidth"
        const val FRAMELESS = "Frameless"
    }
}
