/*
 * Gson model with the same label-and-content shape as Cache; here the annotations use the
 * companion constants, so the serialized keys and the constants share a single definition.
 */
package com.melbevo.garrolin.json

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class Initialize {
    @SerializedName(CONTENT)
    var content: JsonElement? = null

    @SerializedName(LABEL)
    var label: String? = null

    override fun toString(): String {
        return super.toString() + "{label:" + label + ",content:" + content + "}"
    }

    companion object {
        const val LABEL: String = "label"
        const val CONTENT: String = "content"
    }
}
