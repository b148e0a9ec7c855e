/*
 * Gson model for one playlist step: label, content and recap also accept capitalized keys when
 * read, recap starts as JsonNull rather than null, stepid starts at 0, and toString leaves out
 * recap.
 */
package com.melbevo.garrolin.json

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.annotations.SerializedName

class PlaylistItem {
    @SerializedName(value = "label", alternate = ["Label"])
    var label: String? = null

    @SerializedName(value = "content", alternate = ["Content"])
    var content: JsonElement? = null

    @SerializedName("step_id")
    var stepid: Int = 0

    @SerializedName(value = "recap", alternate = ["Recap"])
    var recap: JsonElement? = JsonNull.INSTANCE

    override fun toString(): String {
        return super.toString() + "{step_id:" + stepid + ",label:" + label + ",content:" + content + "}"
    }
}
