/*
 * Gson model with one nullable placement identifier, read from the snake_case placement_id key.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class UnityAdsCacheJson : CacheJson() {
    @SerializedName("placement_id")
    val placement_id: String? = null

    companion object{
        const val KEY = "unityads"
        const val PLACEMENT_ID = "placement_id"
    }
}
