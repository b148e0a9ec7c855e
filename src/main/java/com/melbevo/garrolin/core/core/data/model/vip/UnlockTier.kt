/*
 * Holds one tier entry that Gson decodes from the annotated JSON keys: display text, a button
 * label and action, a layout type, and up to three optional Progress values.
 */
package com.melbevo.garrolin.core.core.data.model.vip

import com.google.gson.annotations.SerializedName

data class UnlockTier(
    @SerializedName("button_action")
    val button_action : String,
    @SerializedName("button_text")
    val button_text : String,
    @SerializedName("inner_progress")
    val inner_progress: Progress?,
    @SerializedName("layout_type")
    val layout_type : String,
    @SerializedName("outer_progress")
    val outer_progress: Progress?,
    @SerializedName("progress")
    val progress: Progress?,
    @SerializedName("text")
    val text: String
)
