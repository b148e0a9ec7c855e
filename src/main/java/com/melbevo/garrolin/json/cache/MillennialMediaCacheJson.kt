/*
 * Gson-mapped cache settings with one nullable placement ID, read from the key PlacementID rather
 * than the PlacementId spelling.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class MillennialMediaCacheJson : CacheJson() {

    @SerializedName(PLACEMENT_ID)
    var placementID: String? = null
        private set

    companion object {

        const val KEY = "millennialmedia"

        const val PLACEMENT_ID = "PlacementID"
    }
}
