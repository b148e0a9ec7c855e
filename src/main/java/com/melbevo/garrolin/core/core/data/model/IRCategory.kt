/*
 * Gson reads a category's Title and Opps JSON keys into title and categoryOpps.
 */
package com.melbevo.garrolin.core.core.data.model

import com.google.gson.annotations.SerializedName

data class IRCategory(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Opps")
    val categoryOpps: List<String>
)
