/*
 * Answers user profile questions from two places. The Room profile table supplies both a LiveData
 * and a one-shot nullable read, and ClientContent supplies the registration flag.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity

import javax.inject.Inject

class AppUserProfileRepository @Inject constructor() : UserProfileRepository {
    private val db: GarrolinDatabase
    private val restClient: ClientContent
    init {
        db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
        restClient = ClientContent.INSTANCE
    }

    override
    fun observeUserProfile(): LiveData<UserProfileEntity> {
        return db.userProfileDao().observeUserProfiles()
    }

    override
    fun queryUserProfile(): UserProfileEntity? {
        return db.userProfileDao().queryUserProfiles()
    }

    override
    fun isRegistered(): Boolean {
        // Read from ClientContent rather than derived from the profile row returned above.
        return restClient.isRegistered
    }

}
