/*
 * Gson-bound Ogury settings with one asset key, defaulting to OguryUtils.defaultAssetKey when the
 * JSON has no assetKey.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.ogury.OguryUtils

class OguryInitializeJson : InitializeJson() {

    @SerializedName("assetKey")
    var assetKey: String = OguryUtils.defaultAssetKey

    companion object {
        const val KEY = "ogury"
    }
}
