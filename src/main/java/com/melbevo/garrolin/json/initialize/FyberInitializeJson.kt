/*
 * Gson-bound Fyber settings holding an app id and a security token, each seeded from FyberUtils
 * and kept when its key is missing.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.fyber.FyberUtils

class FyberInitializeJson : InitializeJson() {

    @SerializedName(APP_ID)
    var appId: String = FyberUtils.defaultAppId

    @SerializedName(SECURITY_TOKEN)
    var securityToken: String = FyberUtils.defaultSecurityToken

    companion object {
        const val KEY = "fyber"
        /**
         * The serialized names are taken from these constants, so changing one renames the JSON
         * key too.
         */
        const val APP_ID = "appId"
        const val SECURITY_TOKEN = "securityToken"
    }
}
