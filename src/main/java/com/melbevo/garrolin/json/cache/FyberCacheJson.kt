/*
 * Gson model with a single nullable placement identifier, read from the PlacementId key.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class FyberCacheJson : CacheJson() {
    @SerializedName("PlacementId")
    val placementId: String? = null

    companion object{
        const val KEY = "fyber"
        const val PLACEMENT_ID = "PlacementId"
    }
}
