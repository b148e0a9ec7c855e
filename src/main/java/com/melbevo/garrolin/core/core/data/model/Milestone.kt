/*
 * Holds one milestone of a challenge; both id fields default to EmptyUtils.DEFAULT_STRING and the
 * rest to null.
 */
package com.melbevo.garrolin.core.core.data.model

import com.melbevo.garrolin.core.core.utils.EmptyUtils

data class Milestone(
    val challenge_id: String = EmptyUtils.DEFAULT_STRING,
    val challenge_milestone_id: String = EmptyUtils.DEFAULT_STRING,
    val milestone_description: String? = null,
    val award_value: String? = null,
    val status: String? = null,
    val target: Int? = null,
    val milestone_type: String? = null
)
