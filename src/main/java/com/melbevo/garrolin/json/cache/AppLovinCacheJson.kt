/*
 * Gson model with a nullable zone identifier and ad format, read from ZoneId and AdFormat; both
 * stay null when absent.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class AppLovinCacheJson : CacheJson() {
    @SerializedName("ZoneId")
    val zoneId: String? = null

    @SerializedName("AdFormat")
    val adFormat: String? = null

    companion object{
        const val KEY = "applovin"
        const val ZONE_ID = "ZoneId"
        const val AD_FORMAT = "AdFormat"
    }
}
