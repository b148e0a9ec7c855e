/*
 * Initialization settings whose distributorId default depends on test mode.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.ads.AdManager

class DraraTixInitializeJson : InitializeJson() {

    @SerializedName("distributorId")
    var distributorId: String = if (AdManager.testMode) "9898001" else "9898003"

    companion object {

        const val KEY = "draratix"
    }
}
