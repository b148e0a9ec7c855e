/*
 * Room access to the user profile table, which is read as a single row by observation or direct
 * query.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity

@Dao
interface UserProfileDao {
    @Query("SELECT * FROM UserProfileTable")
    fun observeUserProfiles(): LiveData<UserProfileEntity>

    /**
     * Returns null when the table is empty. When there are several rows, only the first is mapped.
     */
    @Query("SELECT * FROM UserProfileTable")
    fun queryUserProfiles(): UserProfileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserProfiles(vararg userProfileEntities: UserProfileEntity)

    @Query("DELETE FROM UserProfileTable")
    fun deleteUserProfiles()
}
