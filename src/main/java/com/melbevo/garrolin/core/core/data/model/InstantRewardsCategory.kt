/*
 * Pairs a category title with the instant rewards listed under it.
 */
package com.melbevo.garrolin.core.core.data.model

data class InstantRewardsCategory(
    val title: String,
    val instantRewards: List<InstantReward>
)
