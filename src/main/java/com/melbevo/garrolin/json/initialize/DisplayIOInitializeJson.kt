/*
 * Gson-bound DisplayIO settings with a single app id, defaulting to DisplayIOUtils.defaultAppId
 * when the JSON leaves that key out.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.display.io.DisplayIOUtils

class DisplayIOInitializeJson: InitializeJson() {
    @SerializedName("appId")
    var appId: String = DisplayIOUtils.defaultAppId

    companion object {
        const val KEY = "displayio"
    }
}
