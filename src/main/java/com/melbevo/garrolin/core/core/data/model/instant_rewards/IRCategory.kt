/*
 * Gson reads the JSON keys "Title" and "Opps" into a title and a list of strings.
 */
package com.melbevo.garrolin.core.core.data.model.instant_rewards

import com.google.gson.annotations.SerializedName

data class IRCategory(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Opps")
    val categoryOpps: List<String>
)
