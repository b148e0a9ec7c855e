/*
 * Gives registration status and the profile, either observed as LiveData or read once as a
 * nullable value.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity

interface UserProfileRepository {
    fun isRegistered(): Boolean
    fun observeUserProfile(): LiveData<UserProfileEntity>
    /**
     * Returns null when no profile row is found.
     */
    fun queryUserProfile(): UserProfileEntity?
}
