/*
 * Holds the instant rewards payload: a refresh interval kept as a raw string, the reward
 * opportunities, and their categories, each read from its exact, case-sensitive JSON key.
 */
package com.melbevo.garrolin.core.core.api.responses

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.data.model.instant_rewards.IRCategory
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantReward

data class InstantRewardsResponse(
    @SerializedName("IntervalRefreshTime") val intervalRefreshTime: String,
    @SerializedName("opportunities") val opportunities: List<InstantReward>,
    @SerializedName("Categories") val categories: List<IRCategory>
) : GarrolinBaseResponse()
