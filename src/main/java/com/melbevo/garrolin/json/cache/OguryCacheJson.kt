/*
 * Gson model with a nullable ad format and ad unit identifier, read from AdFormat and AdUnitId and
 * left null when absent.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class OguryCacheJson : CacheJson() {
    @SerializedName("AdFormat")
    val adFormat: String? = null

    @SerializedName("AdUnitId")
    val adUnitId: String? = null

    companion object{
        const val KEY = "ogury"
        const val AD_FORMAT = "AdFormat"
        const val AD_UNIT_ID = "AdUnitId"
    }
}
