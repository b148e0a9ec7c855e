/*
 * Holds one milestone of a challenge, with its award, status, target and streak target, as a
 * BaseEntity whose fields Gson maps to and from the snake_case JSON keys in each SerializedName.
 * Objects come from the no-argument constructor, which leaves every field at its EmptyUtils
 * default, or from the full constructor; updateKeyValue then changes single fields through the
 * base class.
 */
package com.melbevo.garrolin.core.core.data.room.entities

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.utils.EmptyUtils

class ChallengeMilestoneEntity : BaseEntity {
    @SerializedName("challenge_id")
    var challenge_id: String = EmptyUtils.DEFAULT_STRING
    @SerializedName("challenge_milestone_id")
    var challenge_milestone_id: String = EmptyUtils.DEFAULT_STRING
    @SerializedName("milestone_description")
    var milestone_description: String? = EmptyUtils.DEFAULT_STRING
    @SerializedName("award_value")
    var award_value: String? = EmptyUtils.DEFAULT_STRING
    @SerializedName("award_type")
    var award_type: String? = EmptyUtils.DEFAULT_STRING
    @SerializedName("award_icon")
    var award_icon: String? = EmptyUtils.DEFAULT_STRING
    @SerializedName("award_contest_id")
    var award_contest_id: String? = EmptyUtils.DEFAULT_STRING
    @SerializedName("status")
    var status: String? = EmptyUtils.DEFAULT_STRING
    @SerializedName("target")
    var target: Int? = EmptyUtils.DEFAULT_INTEGER
    @SerializedName("streak_target")
    var streak_target: Int? = EmptyUtils.DEFAULT_INTEGER
    @SerializedName("milestone_type")
    var milestone_type: String? = EmptyUtils.DEFAULT_STRING

    constructor()

    /**
     * Only the two id fields are non-null, so a null argument for either falls back to
     * EmptyUtils.DEFAULT_STRING. Every other argument, null included, is stored as given, so
     * status = null leaves status null rather than at its default.
     */
    constructor(challenge_id: String?, challenge_milestone_id: String?, milestone_description: String?, award_value: String?, award_type: String?, award_icon: String?, award_contest_id: String?, status: String?, target: Int?, streak_target: Int?, milestone_type: String?) {
        this.challenge_id = challenge_id ?: EmptyUtils.DEFAULT_STRING
        this.challenge_milestone_id = challenge_milestone_id ?: EmptyUtils.DEFAULT_STRING
        this.milestone_description = milestone_description
        this.award_value = award_value
        this.award_type = award_type
        this.award_icon = award_icon
        this.award_contest_id = award_contest_id
        this.status = status
        this.target = target
        this.streak_target = streak_target
        this.milestone_type = milestone_type
    }

    /**
     * The cast narrows the base result so callers get this type back, and it throws
     * ClassCastException if the base returns another class.
     */
    @Throws(IllegalAccessException::class)
    override fun updateKeyValue(key: String, value: String): ChallengeMilestoneEntity {
        return super.updateKeyValue(key, value) as ChallengeMilestoneEntity
    }
}
