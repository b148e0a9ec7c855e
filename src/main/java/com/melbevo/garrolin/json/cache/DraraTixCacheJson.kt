/*
 * Gson-mapped cache settings with one placement name, left null when the JSON lacks the
 * PlacementName key.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class DraraTixCacheJson : CacheJson() {

    @SerializedName(PLACEMENT_NAME)
    var placementName: String? = null
        private set

    companion object {

        const val KEY = "draratix"

        const val PLACEMENT_NAME = "PlacementName"
    }
}
