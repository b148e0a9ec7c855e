/*
 * Loads instant rewards for the screen and exposes them through one-shot LiveData streams. On a
 * successful fetch, each opportunity is stamped with a pseudo-stock level before opportunities are
 * grouped by category. Levels are cached in shared preferences as enum ordinals keyed by oppID,
 * and are regenerated when the cache is empty or its refresh time has passed. Tokens come from
 * userBankLiveData, so levels depend on whether the user bank holds a value when the response
 * arrives.
 */
package com.garrolin.instant_rewards

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.api.responses.InstantRewardsResponse
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.base.live_data.SingleLiveData
import com.melbevo.garrolin.core.core.data.InstantRewardsRepository
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantReward
import com.melbevo.garrolin.core.core.data.model.instant_rewards.InstantRewardsCategory
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.extentions.single
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper
import com.melbevo.garrolin.core.utils.JRGLog
import java.util.ArrayList
import java.util.LinkedList
import javax.inject.Inject

class InstantRewardsViewModel @Inject constructor(private val repository: InstantRewardsRepository) :
    BaseViewModel() {

    val errorLiveData: SingleLiveData<NetworkError> = single()
    val sunsetLiveData: SingleLiveData<Pair<List<InstantReward>, String>> = single()
    val instantRewardCategoryLiveData: SingleLiveData<List<InstantRewardsCategory>> = single()
    val instantRewardOpportunityLiveData: SingleLiveData<List<InstantReward>> = single()
    val intervalRefreshTimeLiveData: SingleLiveData<String> = single()
    /**
     * Mapping reads this value directly, and tokens default to 0 while it holds no value.
     */
    val userBankLiveData: LiveData<UserBankEntity> = repository.getUserBank()

    fun getInstantRewardsCategory() {
        showLoaderLiveData.postValue(true)
        repository.getInstantRewardsCategory(object : NetworkCallback<InstantRewardsResponse>() {
            override fun onSuccess(response: InstantRewardsResponse?) {
                JRGLog.d("observeInstantRewards", "")
                showLoaderLiveData.postValue(false)

                // A null response only clears the loader, and no data stream is posted.
                response?.apply {
                    sunsetLiveData.postValue(
                        Pair(
                            response.opportunities,
                            response.sunset_message
                        )
                    )
                    // Mapping runs here and sets pseudoStock in place on the response's
                    // opportunity objects, before the opportunity list is posted below.
                    instantRewardCategoryLiveData.postValue(
                        mapResponseToInstantRewardsCategory(
                            this
                        )
                    )
                    instantRewardOpportunityLiveData.postValue(this.opportunities)
                    intervalRefreshTimeLiveData.postValue(this.intervalRefreshTime)
                }
            }

            // Failures clear the loader and forward the error, which may be null.
            override fun onFailure(error: NetworkError?) {
                JRGLog.e("observeInstantRewards", error?.mNetworkErrorMessage ?: "")
                showLoaderLiveData.postValue(false)
                errorLiveData.postValue(error)
            }
        })
    }

    private fun mapResponseToInstantRewardsCategory(response: InstantRewardsResponse): MutableList<InstantRewardsCategory> {
        val categoryList = LinkedList<InstantRewardsCategory>()

        val tokens = userBankLiveData.value?.tokens ?: 0
        val pseudoStockMap = getPseudoStockMap(tokens, response.opportunities)

        response.opportunities.forEach {
            // An oppID missing from the map, such as a reward added since the cache was saved,
            // falls back to ordinal 0, the first PseudoStockType constant.
            it.pseudoStock =
                InstantReward.PseudoStockType.values()[pseudoStockMap.get(it.oppID) ?: 0]
        }

        response.categories.forEach { category ->
            run {
                val opportunityList = LinkedList<InstantReward>()
                // Categories match opportunities on sysOppID, while pseudo-stock uses oppID. An id
                // with no match or with more than one match is skipped.
                category.categoryOpps.forEach { opportunityId ->
                    val opportunities = ArrayList<InstantReward>()
                    opportunities.addAll(response.opportunities)
                    // Only a unique match for the id is added
                    opportunities.singleOrNull { it.sysOppID == opportunityId }?.let {
                        opportunityList.add(it)
                    }
                }

                // Categories left with no matched opportunities are dropped.
                if (opportunityList.size > 0) {
                    val instantRewardsCategory =
                        InstantRewardsCategory(category.title, opportunityList)
                    categoryList.add(instantRewardsCategory)
                }
            }
        }

        return categoryList
    }

    private fun getPseudoStockMap(
        tokens: Int,
        rewards: List<InstantReward>
    ): MutableMap<String?, Int> {
        var pseudoStockMap = SharedPreferencesHelper.getInstantRewardPseudoStockTypes()
        // The stored refresh time times 1000 is compared with epoch milliseconds, so it is treated
        // as seconds. For example, a stored 5 gives 5000, which is already past and forces
        // regeneration.
        val refreshInterval = SharedPreferencesHelper.getOppRefreshTime() * 1000
        val currentTimestamp = System.currentTimeMillis()

        // The cached map is kept only while it is non-empty and the refresh timestamp is still in
        // the future. Otherwise every reward is rerolled and the new map is saved.
        if (pseudoStockMap.isNullOrEmpty() || refreshInterval <= currentTimestamp) {
            pseudoStockMap = mutableMapOf()
            rewards.forEach {
                // Ordinals are what gets cached, so the order of the PseudoStockType constants
                // must stay fixed for saved values to decode the same way.
                pseudoStockMap[it.oppID] = InstantRewardsUtils.getPseudoStockType(tokens, it).ordinal
            }

            SharedPreferencesHelper.putInstantRewardPseudoStockTypes(pseudoStockMap)
        }

        return pseudoStockMap
    }
}
