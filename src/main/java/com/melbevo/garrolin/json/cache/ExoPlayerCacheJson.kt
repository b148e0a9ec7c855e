/*
 * Gson model pairing a campaign identifier with a URL; both are nullable strings that stay null
 * when the JSON omits them.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class ExoPlayerCacheJson : CacheJson() {
    @SerializedName("CampaignID")
    val campaignID: String? = null

    @SerializedName("Url")
    val url: String? = null
    companion object {
        const val KEY = "exoplayer"
        const val CAMPAIGN_ID = "CampaignID"
        const val URL = "Url"
    }
}
