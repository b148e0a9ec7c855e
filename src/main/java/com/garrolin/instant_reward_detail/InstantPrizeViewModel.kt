/*
 * Exposes the repository's user bank as LiveData, fetched once at construction, which the fragment
 * observes to show a token or money balance.
 */
package com.garrolin.instant_reward_detail

import androidx.lifecycle.LiveData

import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.data.InstantRewardsRepository
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity

import javax.inject.Inject

class InstantPrizeViewModel @Inject constructor(private val repository: InstantRewardsRepository) :
    BaseViewModel() {

    val userBankLiveData: LiveData<UserBankEntity> = repository.getUserBank()
}
