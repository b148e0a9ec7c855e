/*
 * Gson-bound Nimbus settings with an API key and a publisher key, both starting from NimbusUtils
 * defaults that stay when the JSON omits them.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.nimbus.NimbusUtils

class NimbusInitializeJson : InitializeJson() {

    @SerializedName("apiKey")
    var apiKey: String = NimbusUtils.defaultApiKey

    @SerializedName("publisherKey")
    var publisherKey: String = NimbusUtils.defaultPublisherKey

    companion object {
        const val KEY = "nimbus"
    }
}
