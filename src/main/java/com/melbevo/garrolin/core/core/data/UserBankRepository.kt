/*
 * Offers two observable streams, one for the user's bank entity and one for contest entries.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity

interface UserBankRepository {
    fun observeUserBanks(): LiveData<UserBankEntity>
    fun observeUserContests(): LiveData<UserContestsEntity>
}
