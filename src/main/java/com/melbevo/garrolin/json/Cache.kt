/*
 * Gson model pairing a label string with raw JSON content, kept as a JsonElement so any JSON shape
 * passes through unparsed; the constants repeat the serialized key names.
 */
package com.melbevo.garrolin.json

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class Cache {
    @SerializedName("content")
    var content: JsonElement? = null

    @SerializedName("label")
    var label: String? = null

    override fun toString(): String {
        return super.toString() + "{label:" + label + ",content:" + content + "}"
    }

    companion object {
        const val LABEL: String = "label"
        const val CONTENT: String = "content"
    }
}
