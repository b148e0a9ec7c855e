/*
 * Gson model for ad spot and ad unit identifiers and names; unlike the sibling models, its fields
 * are non-null and have built-in fallback values.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class FyberMarketplaceCacheJson : CacheJson() {
    @SerializedName("AdSpotId")
    val adSpotId: String = "357016"

    @SerializedName("AdSpotName")
    val adSpotName: String = "Interstitial Ad Spot 1"

    @SerializedName("AdUnitId")
    val adUnitId: String = "833990"

    @SerializedName("AdUnitName")
    val adUnitName: String = "Interstitial1"

    companion object{
        const val KEY = "fybermarketplace"
        const val AD_SPOT_ID = "AdSpotId"
        const val AD_SPOT_NAME = "AdSpotName"
        const val AD_UNIT_ID = "AdUnitId"
        const val AD_UNIT_NAME = "AdUnitName"
        const val AD_FORMAT = "AdFormat"
    }
}
