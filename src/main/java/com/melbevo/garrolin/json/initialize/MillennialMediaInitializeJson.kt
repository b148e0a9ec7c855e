/*
 * Initialization settings with a siteId taken from MillennialMediaUtils at construction,
 * replaceable afterwards and serialized under siteId.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.millennialmedia.MillennialMediaUtils

class MillennialMediaInitializeJson : InitializeJson() {

    @SerializedName("siteId")
    var siteId: String = MillennialMediaUtils.defaultSiteId

    companion object {

        const val KEY = "millennialmedia"
    }
}
