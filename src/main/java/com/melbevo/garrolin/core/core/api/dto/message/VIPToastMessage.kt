/*
 * Holds a VIP toast payload: Gson reads four JSON string keys into private nullable fields, and
 * s-prefixed getters expose them.
 */
package com.melbevo.garrolin.core.core.api.dto.message

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.api.dto.MessageDTO
import java.io.Serializable

class VIPToastMessage : MessageDTO(), Serializable {

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("type")
    private var type: String? = null

    @SerializedName("vip_tier")
    private var vip_tier: String? = null

    /**
     * Each getter returns an empty string when its field is null, so callers need no null checks.
     */
    val sMessage get() = message ?: ""
    val sTitle get() = title ?: ""
    val sType get() = type ?: ""
    val sVipTier get() = vip_tier ?: ""

    companion object {
        const val key = "VIPToast"
    }
}
