/*
 * Gson reads the string under the JSON key foo into bar.
 */
package com.melbevo.garrolin.core.core.api.responses

import com.google.gson.annotations.SerializedName

data class MWXInitializeResponse(
    @SerializedName("foo")
    val bar: String
) : GarrolinBaseResponse()
