/*
 * Gson model of a progress value and its target, with display colors that fall back when absent.
 */
package com.melbevo.garrolin.core.core.data.model.vip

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
){
    val progressColor: String get()=progress_color ?: "#FFFFFF"

    /**
     * With no background, the progress color gains a 49 alpha prefix, so "#FF0000" becomes
     * "#49FF0000".
     */
    val backgroundColor: String get()= background_color ?: progress_color?.replace("#","#49") ?: "#49FFFFFF"
}
