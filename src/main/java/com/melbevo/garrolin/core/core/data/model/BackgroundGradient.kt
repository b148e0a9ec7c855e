/*
 * Describes a background gradient as a Gson model. JSON keys map through SerializedName, and the
 * colors are a list of hex strings. Because every constructor parameter has a default, the class
 * can be built with no arguments. angle, colors and type then take fixed fallbacks, and
 * animate_colors, center_color, end_color and start_color stay null.
 */
package com.melbevo.garrolin.core.core.data.model

import com.google.gson.annotations.SerializedName

data class BackgroundGradient(
    @SerializedName("angle")
    var angle: String = "-45",

    @SerializedName("animate_colors")
    val animate_colors: List<String>?=null,

    @SerializedName("colors")
    var colors: List<String> = listOf("#68045A", "#4968045A", "#68045A"),

    @SerializedName("center_color")
    val center_color: String?=null,

    @SerializedName("end_color")
    val end_color: String?=null,

    @SerializedName("start_color")
    val start_color: String?=null,

    @SerializedName("type")
    var type: String = "linear",

    )
