/*
 * Gson model of one unlock requirement of a Tier, with button and display text.
 */
package com.melbevo.garrolin.core.core.data.model.vip

import com.google.gson.annotations.SerializedName

/**
 * The three Progress slots are optional and default to null, while the four string fields are
 * non-null.
 */
data class UnlockRequirement(
    @SerializedName("button_action")
    val button_action: String,
    @SerializedName("button_text")
    val button_text: String,
    @SerializedName("inner_progress")
    val inner_progress: Progress? = null,
    @SerializedName("layout_type")
    val layout_type: String,
    @SerializedName("outer_progress")
    val outer_progress: Progress? = null,
    @SerializedName("progress")
    val progress: Progress? = null,
    @SerializedName("text")
    val text: String
)
