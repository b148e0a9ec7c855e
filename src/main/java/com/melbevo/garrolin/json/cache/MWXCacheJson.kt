/*
 * Gson model for an ad unit, a format, a host, parameters and a free-form payload. Each field is
 * pre-filled from the MWXUtils defaults and is overwritten only by keys present in the JSON. The
 * payload is kept as a raw JsonElement and exposed through payloadString, which turns any JSON
 * shape into a string.
 */
package com.melbevo.garrolin.json.cache

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.sdk.mwx.MWXUtils

class MWXCacheJson : CacheJson() {

    /**
     * Accepts either AdUnitID or AdUnitId as the key.
     */
    @SerializedName(value = "AdUnitID", alternate = ["AdUnitId"])
    var adUnitId: String? = MWXUtils.defaultAdUnitId

    @SerializedName(AD_FORMAT)
    val adFormat: String? = MWXUtils.defaultAdFormat

    @SerializedName(HOSTNAME)
    var hostname: String? = MWXUtils.defaultHostname

    @SerializedName(PARAMETERS)
    var parameters: String? = MWXUtils.defaultParameters

    @SerializedName(PAYLOAD)
    private val Payload: JsonElement? = MWXUtils.defaultPayload

    /**
     * Arrays, objects, booleans and numbers come back as JSON text, a string primitive comes back
     * unquoted, and a null or JsonNull payload returns null. For example, {"a":1} gives {"a":1}, 5
     * gives 5, and "abc" gives abc.
     */
    val payloadString: String?
        get() {
            var json: String? = null

            if (Payload != null) {
                //may be a possible array
                if (Payload!!.isJsonArray) {
                    json = Payload.toString()

                    //if the json was listed as a full object
                } else if (Payload!!.isJsonObject) {
                    json = Payload.toString()

                    //non-string primitive
                } else if (Payload!!.isJsonPrimitive && Payload.asJsonPrimitive.isBoolean
                    || Payload!!.isJsonPrimitive && Payload.asJsonPrimitive.isNumber
                ) {
                    json = Payload.toString()

                    //string primitive
                } else if (Payload!!.isJsonPrimitive && Payload.asJsonPrimitive.isString) {
                    json = Payload.asString
                }
            }

            return json
        }

    companion object {
        const val KEY = "mwxads"
        const val AD_UNIT_ID = "AdUnitID"
        const val AD_FORMAT = "AdFormat"
        const val PARAMETERS = "Parameters"
        const val HOSTNAME = "Hostname"
        const val PAYLOAD = "Payload"
    }
}
