/*
 * Initialization settings with an sdkKey that defaults to TapjoyUtils.defaultSdkKey per instance
 * and maps to the sdkKey JSON name.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.tapjoy.TapjoyUtils

class TapjoyInitializeJson : InitializeJson() {

    @SerializedName("sdkKey")
    var sdkKey: String = TapjoyUtils.defaultSdkKey

    companion object {

        const val KEY = "tapjoy"
    }
}
