/*
 * Exposes the user bank and user contests rows from Room as LiveData. Each is a direct DAO query
 * on the shared GarrolinDatabase, with no network access or caching of its own.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity

import javax.inject.Inject

class AppUserBankRepository
@Inject constructor() : UserBankRepository {
    private val db: GarrolinDatabase
    init {
        db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
    }

    override
    // AppMyAccountRepository exposes the same contests source.
    fun observeUserBanks(): LiveData<UserBankEntity> {
        // This is the same DAO query as AppMyAccountRepository.getUserBank, so both observe the
        // same bank row.
        return db.userBankDao().observeUserBanks()
    }
    override
    fun observeUserContests(): LiveData<UserContestsEntity> {
        return db.userContestsDao().observeUserContests()
    }

}
