/*
 * Gives the account screens LiveData views of the navigation menu, user profile, bank and contests
 * rows. Each one comes straight from a Room DAO on the shared GarrolinDatabase. Nothing is cached
 * here: each call returns the DAO's observable query, so observers receive new values whenever
 * those tables change.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity

import javax.inject.Inject

class AppMyAccountRepository
@Inject constructor() : MyAccountRepository {
    private val db: GarrolinDatabase
    init {
        // The database handle is resolved once, when the class is constructed, from
        // GarrolinCore.getInstance().
        db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
    }

    override
    fun getNavigationMenuData(): LiveData<List<NavigationMenuEntity>> {
        return db.navigationMenuDao().observeNavigationMenu()
    }

    override
    fun getUserProfile(): LiveData<UserProfileEntity> {
        return db.userProfileDao().observeUserProfiles()
    }

    override
    fun getUserBank(): LiveData<UserBankEntity> {
        return db.userBankDao().observeUserBanks()
    }

    override
    fun getContestsEntries(): LiveData<UserContestsEntity> {
        return db.userContestsDao().observeUserContests()
    }

}
