package com.melbevo.garrolin.core.core.data.model.instant_rewards

/**
 * Object holding all [InstantReward]s by each category
 */
data class InstantRewardsCategory(
    val title: String,
    val instantRewards: List<InstantReward>
)
