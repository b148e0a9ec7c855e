/*
 * Supports VIP features. Bank data is read synchronously and may be null, while the profile is
 * observed as LiveData. Tier details and VIP changes come back through NetworkCallback results.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.GetVipDetailsResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileVipChangeResponse
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity

interface VipRepository {
    /**
     * The nullable return means callers must handle a missing bank row.
     */
    fun queryUserBanks(): UserBankEntity?
    fun getUserProfile(): LiveData<UserProfileEntity>
    fun getTier(networkCallback: NetworkCallback<GetVipDetailsResponse>)
    fun getProfileVipChange(networkCallback: NetworkCallback<ProfileVipChangeResponse>)
    /**
     * This overload adds act and pkg strings to the request that the callback-only overload makes.
     */
    fun getProfileVipChange(act: String, pkg: String, networkCallback: NetworkCallback<ProfileVipChangeResponse>)
}
