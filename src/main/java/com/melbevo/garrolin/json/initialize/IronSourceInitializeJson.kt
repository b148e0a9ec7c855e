/*
 * Initialization settings whose appKey and instanceId default to IronSourceUtils values read when
 * each instance is built.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.ironsource.IronSourceUtils

class IronSourceInitializeJson : InitializeJson() {

    @SerializedName("appKey")
    val appKey: String = IronSourceUtils.defaultAppKey

    @SerializedName("instanceId")
    val instanceId: String = IronSourceUtils.defaultInstanceId

    companion object {

        const val KEY = "ironsource"
    }
}
