/*
 * Gson-bound Fyber Marketplace settings with one app id, whose default comes from calling
 * FyberMarketplaceUtils.getDefaultAppId() each time an instance is constructed.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.fyber.FyberMarketplaceUtils

class FyberMarketplaceInitializeJson : InitializeJson() {

    @SerializedName(APP_ID)
    var appId: String = FyberMarketplaceUtils.getDefaultAppId()

    companion object {
        const val KEY = "fybermarketplace"
        const val APP_ID = "appId"
    }
}
