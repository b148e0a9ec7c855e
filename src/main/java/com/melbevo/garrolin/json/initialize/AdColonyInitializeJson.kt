/*
 * Gson-bound AdColony settings: an app id and a zone id array, each starting from an AdColonyUtils
 * default that stays when its key is absent.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.adcolony.AdColonyUtils

class AdColonyInitializeJson : InitializeJson() {

    @SerializedName("appId")
    var appId: String = AdColonyUtils.defaultAppId

    /**
     * A zoneIds array in the JSON replaces the default array whole rather than adding to it.
     */
    @SerializedName("zoneIds")
    var zoneIds: Array<String> = AdColonyUtils.defaultZoneIds

    companion object {
        const val KEY = "adcolony"
    }
}
