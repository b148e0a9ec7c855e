package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

/**
 * Same key as DraraTix. If the key is missing, placementName stays null.
 */
class TapjoyCacheJson : CacheJson() {

    @SerializedName(PLACEMENT_NAME)
    var placementName: String? = null
        private set

    companion object {

        const val KEY = "tapjoy"

        const val PLACEMENT_NAME = "PlacementName"
    }
}
