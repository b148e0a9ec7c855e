/*
 * Describes one challenge read from JSON, with award details, display texts, and plain and streak
 * progress counters. Each property name equals its @SerializedName key, so the snake_case key seen
 * in the JSON also works with updateKeyValue, whose reflective lookup goes by field name. An
 * object comes either from the no-argument constructor, which leaves every property at its
 * EmptyUtils default, or from the full constructor. The full constructor overwrites every property
 * with its argument.
 */
package com.melbevo.garrolin.core.core.data.room.entities

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.utils.EmptyUtils

class ChallengeEntity() : BaseEntity() {

    /**
     * challenge_id is the one non-null property; the full constructor turns a null argument into
     * the default instead of storing null.
     */
    @SerializedName("challenge_id")
    var challenge_id: String = EmptyUtils.DEFAULT_STRING

    @SerializedName("opp_id")
    var opp_id: String? = EmptyUtils.DEFAULT_STRING


    @SerializedName("challenge_type")
    var challenge_type: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("header")
    var header: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("header_image")
    var header_image: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("button_text")
    var button_text: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("short_description")
    var short_description: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("details")
    var details: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("action_text")
    var action_text: String? = EmptyUtils.DEFAULT_STRING

    /**
     * Int? fields are java.lang.Integer at run time, so updateKeyValue("award_value", "25") stores
     * 25, while a non-numeric value throws NumberFormatException.
     */
    @SerializedName("award_value")
    var award_value: Int? = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("award_type")
    var award_type: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("award_icon")
    var award_icon: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("award_contest_id")
    var award_contest_id: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("status")
    var status: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("start_end_time_text")
    var start_end_time_text: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("progress_text")
    var progress_text: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("streak_progress_text")
    var streak_progress_text: String? = EmptyUtils.DEFAULT_STRING

    /**
     * Each current value is stored apart from its target, and nothing here compares them, so a
     * current value above its target is kept as given.
     */
    @SerializedName("progress_current")
    var progress_current: Int? = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("streak_progress_current")
    var streak_progress_current: Int? = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("progress_target")
    var progress_target: Int? = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("streak_progress_target")
    var streak_progress_target: Int? = EmptyUtils.DEFAULT_INTEGER

    /**
     * milestones is held as a single string and is not parsed here.
     */
    @SerializedName("milestones")
    var milestones: String? = EmptyUtils.DEFAULT_STRING

    constructor(
        challenge_id: String?,
        opp_id: String?,
        challenge_type: String?,
        header: String?,
        header_image: String?,
        button_text: String?,
        short_description: String?,
        details: String?,
        action_text: String?,
        award_value: Int?,
        award_type: String?,
        award_icon: String?,
        award_contest_id: String?,
        status: String?,
        start_end_time_text: String?,
        progress_text: String?,
        streak_progress_text: String?,
        progress_current: Int?,
        streak_progress_current: Int?,
        progress_target: Int?,
        streak_progress_target: Int?,
        milestones: String?
    ) : this() {
        // The elvis fallback is needed because the parameter is nullable but the property is not;
        // every other argument is stored as given, so passing null replaces that default with
        // null.
        this.challenge_id = challenge_id ?: EmptyUtils.DEFAULT_STRING
        this.opp_id = opp_id
        this.challenge_type = challenge_type
        this.header = header
        this.header_image = header_image
        this.button_text = button_text
        this.short_description = short_description
        this.details = details
        this.action_text = action_text
        this.award_value = award_value
        this.award_type = award_type
        this.award_icon = award_icon
        this.award_contest_id = award_contest_id
        this.status = status
        this.start_end_time_text = start_end_time_text
        this.progress_text = progress_text
        this.streak_progress_text = streak_progress_text
        this.progress_current = progress_current
        this.streak_progress_current = streak_progress_current
        this.progress_target = progress_target
        this.streak_progress_target = streak_progress_target
        this.milestones = milestones
    }

    /**
     * Narrows the return type only; the cast holds because BaseEntity.updateKeyValue returns the
     * same object it was called on.
     */
    @Throws(IllegalAccessException::class)
    override fun updateKeyValue(key: String, value: String): ChallengeEntity {
        val baseEntity = super.updateKeyValue(key, value)
        return baseEntity as ChallengeEntity
    }

}
