/*
 * Gson model holding one nullable zone identifier, read from the ZoneId key.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class AdColonyCacheJson : CacheJson() {
    @SerializedName("ZoneId")
    val zoneId: String? = null

    companion object {
        const val KEY = "adcolony"
        const val ZONE_ID = "ZoneId"
    }
}
