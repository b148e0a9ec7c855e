/*
 * Gson-bound Unity Ads settings with one game id, defaulting to UnityAdsUtils.defaultGameId when
 * the JSON has no gameId.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.unityads.UnityAdsUtils

class UnityAdsInitializeJson : InitializeJson() {

    @SerializedName("gameId")
    var gameId: String = UnityAdsUtils.defaultGameId

    companion object {
        const val KEY = "unityads"
    }
}
