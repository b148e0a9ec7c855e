/*
 * Describes one step of a challenge, tied to it by challenge_id and named by
 * challenge_milestone_id. Both ids default to EmptyUtils.DEFAULT_STRING, and every other field is
 * nullable.
 */
package com.melbevo.garrolin.core.core.data.model.challenge

import com.melbevo.garrolin.core.core.utils.EmptyUtils

data class Milestone(
    val challenge_id: String = EmptyUtils.DEFAULT_STRING,
    val challenge_milestone_id: String = EmptyUtils.DEFAULT_STRING,
    val milestone_description: String? = null,
    val award_value: String? = null,
    val status: String? = null,
    val target: Int? = null,
    val streak_target: Int? = null,
    val milestone_type: String? = null
)
