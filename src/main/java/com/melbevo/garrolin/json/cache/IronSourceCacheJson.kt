/*
 * Gson-mapped cache settings holding a zone id, a placement and an ad format; each stays null if
 * its JSON key is missing and is read-only outside the class.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class IronSourceCacheJson : CacheJson() {

    @SerializedName(ZONE_ID)
    var zoneId: String? = null
        private set

    @SerializedName(PLACEMENT)
    var placement: String? = null
        private set

    @SerializedName(AD_FORMAT)
    var adFormat: String? = null
        private set

    companion object {

        const val KEY = "ironsource"

        const val ZONE_ID = "ZoneId"

        const val PLACEMENT = "Placement"

        const val AD_FORMAT = "AdFormat"
    }
}
