/*
 * Gson model for a placement, an ad format and a close-button delay in seconds.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.annotations.SerializedName

class NimbusCacheJson : CacheJson() {
    @SerializedName("PlacementId")
    val placementId: String? = null

    @SerializedName("AdFormat")
    val adFormat: String? = null

    @SerializedName("CloseButtonDelaySeconds")
    val closeButtonDelaySeconds: Int? = null

    companion object {
        const val KEY = "nimbus"
        const val PLACEMENT_ID = "PlacementId"
        const val AD_FORMAT = "AdFormat"
        const val CLOSE_BUTTON_DELAY_SECONDS = "CloseButtonDelaySeconds"
    }
}
