/*
 * Pairs a callback-based fetch of instant reward categories with an observable stream of the
 * user's bank entity.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.InstantRewardsResponse
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity

interface InstantRewardsRepository {
    fun getInstantRewardsCategory(networkCallback: NetworkCallback<InstantRewardsResponse>)
    fun getUserBank(): LiveData<UserBankEntity>
}
