/*
 * Gson-bound MWX settings: ad unit id, hostname, ad format, a raw payload and parameters, each
 * seeded from MWXUtils. The payload is held as a JsonElement so it can take any JSON shape, and
 * payloadString turns it into text for callers.
 */
package com.melbevo.garrolin.json.initialize

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.mwx.MWXUtils

class MWXInitializeJson : InitializeJson() {

    /**
     * Gson reads the value from either adUnitID or adUnitId, but always writes it back under
     * adUnitID.
     */
    @SerializedName(value = "adUnitID", alternate = ["adUnitId"])
    var adUnitId: String? = MWXUtils.defaultAdUnitId

    @SerializedName("hostname")
    var hostname: String? = MWXUtils.defaultHostname

    @SerializedName("adFormat")
    val adFormat: String? = MWXUtils.defaultAdFormat

    @SerializedName("payload")
    private val payload: JsonElement? = MWXUtils.defaultPayload

    @SerializedName("parameters")
    var parameters: String? = MWXUtils.defaultParameters

    // Arrays, objects, booleans and numbers keep their JSON text; strings are unwrapped.
    val payloadString: String?
        get() {
            // A missing payload gives null, and a JSON null is read as JsonNull, which matches
            // none of these branches, so it also falls through to null.
            return when {
                payload == null -> null
                payload.isJsonArray -> payload.toString()
                payload.isJsonObject -> payload.toString()
                payload.isJsonPrimitive -> {
                    when {
                        payload.asJsonPrimitive.isBoolean -> payload.toString()
                        payload.asJsonPrimitive.isNumber -> payload.toString()
                        payload.asJsonPrimitive.isString -> payload.asString
                        else -> null
                    }
                }
                else -> null
            }
        }

    companion object {
        const val KEY = "mwxads"
    }
}
