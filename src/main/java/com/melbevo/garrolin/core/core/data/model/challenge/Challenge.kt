/*
 * Holds one challenge's display text, award details, progress and streak counts, and its
 * milestones as one value. Every field except challenge_id and isAnimated is nullable and defaults
 * to null, so a partly filled record can still be built.
 */
package com.melbevo.garrolin.core.core.data.model.challenge

import com.melbevo.garrolin.core.core.utils.EmptyUtils

/**
 * Only short_description and isAnimated are var, so they can change after construction; equals,
 * hashCode and copy() still include them.
 */
data class Challenge(
    val challenge_id: String = EmptyUtils.DEFAULT_STRING,
    val opp_id: String? = null,
    val challenge_type: String? = null,
    val header: String? = null,
    val header_image: String? = null,
    val button_text: String? = null,
    var short_description: String? = null,
    val details: String? = null,
    val action_text: String? = null,
    val award_value: Int? = null,
    val award_type: String? = null,
    val award_icon: String? = null,
    val award_contest_id: String? = null,
    val status: String? = null,
    val start_end_time_text: String? = null,
    val progress_text: String? = null,
    val streak_progress_text: String? = null,
    val progress_current: Int? = null,
    val streak_progress_current: Int? = null,
    val progress_target: Int? = null,
    val streak_progress_target: Int? = null,
    val milestones: List<Milestone>? = null,
    var isAnimated: Boolean = false
)
