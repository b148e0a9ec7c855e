/*
 * Holds a progress bar's current value, target and colour strings, read from JSON by Gson.
 */
package com.melbevo.garrolin.core.core.data.model

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("background_color")
    val background_color: String?,
    @SerializedName("progress")
    val progress: Int,
    @SerializedName("progress_color")
    val progress_color: String?,
    @SerializedName("target")
    val target: Int
) {
    // Without a background color, uses a translucent variant of the progress color.
    fun getBackgroundColor(): String {
        // For example, a progress_color of "#FF8800" with no background_color gives "#49FF8800".
        return background_color ?: progress_color?.replace("#", "#49") ?: "#49FFFFFF"
    }
    fun getProgressColor(): String {
        // With no progress color, the bar is white.
        return progress_color ?: "#FFFFFF"
    }
}
