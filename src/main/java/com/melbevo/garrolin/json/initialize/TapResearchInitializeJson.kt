/*
 * Initialize entry under the key "tapresearch", whose apiToken Gson reads from the "apiToken"
 * field; the field starts from TapResearchUtils.defaultApiToken.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.tapresearch.TapResearchUtils

/**
 * Json class for TapResearch Initialize items.
 *
 */
class TapResearchInitializeJson : InitializeJson() {
    companion object {
        const val KEY: String = "tapresearch"
    }

    @SerializedName("apiToken")
    var apiToken: String = TapResearchUtils.defaultApiToken
}
