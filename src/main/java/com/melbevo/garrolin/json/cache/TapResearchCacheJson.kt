/*
 * Cache entry stored under the key "tapresearch", exposing a read-only placement string that Gson
 * fills from the Placement field.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class TapResearchCacheJson : CacheJson() {

    companion object {
        const val KEY = "tapresearch"
        const val PLACEMENT = "Placement"
    }

    @SerializedName(PLACEMENT) private var placement: String? = null

    fun getPlacement(): String? {
        return placement
    }

}
