/*
 * Holds a challenge toast payload that Gson fills from six JSON string keys into private nullable
 * fields. Public s-prefixed getters expose those fields, and the class is Serializable so the
 * parsed object can be stored or passed on whole.
 */
package com.melbevo.garrolin.core.core.api.dto.message

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.api.dto.MessageDTO
import java.io.Serializable

class ChallengeToastMessage : MessageDTO(), Serializable {

    @SerializedName("challenge_description")
    private var challenge_description: String? = null

    @SerializedName("challenge_id")
    private var challenge_id: String? = null

    @SerializedName("challenge_milestone_description")
    private var challenge_milestone_description: String? = null

    @SerializedName("challenge_milestone_id")
    private var challenge_milestone_id: String? = null

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("type")
    private var type: String? = null

    /**
     * Each getter reads its field again on every access and returns an empty string when the key
     * was absent, so callers never get null.
     */
    val sChallengeDescription get() = challenge_description ?: ""
    val sChallengeId get() = challenge_id ?: ""
    val sChallengeMilestoneDescription get() = challenge_milestone_description ?: ""
    val sChallengeMilestoneId get() = challenge_milestone_id ?: ""
    val sMessage get() = message ?: ""
    val sType get() = type ?: ""

    companion object {
        const val key = "ChallengeToast"
    }
}
