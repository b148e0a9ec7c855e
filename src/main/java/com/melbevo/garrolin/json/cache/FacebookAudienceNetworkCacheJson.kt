/*
 * Gson-mapped cache settings carrying a placement id, an ad format and sponsored ad text, each
 * null when its JSON key is absent; private setters mean code outside the class can only read
 * them.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class FacebookAudienceNetworkCacheJson : CacheJson() {

    @SerializedName(PLACEMENT_ID)
    var placementId: String? = null
        private set

    @SerializedName(AD_FORMAT)
    var adFormat: String? = null
        private set

    @SerializedName(SPONSORED_AD_TEXT)
    var sponsoredAdText: String? = null
        private set

    companion object {

        const val KEY = "facebook"

        /**
         * Two more key strings, declared beside KEY.
         */
        const val FBAN_KEY = "fban"

        const val FBAN_REWARDED_KEY = "fban-rewarded"

        const val PLACEMENT_ID = "PlacementId"

        const val AD_FORMAT = "AdFormat"

        const val SPONSORED_AD_TEXT = "SponsoredAdText"
    }
}
