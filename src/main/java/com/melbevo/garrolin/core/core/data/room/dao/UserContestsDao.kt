/*
 * Room access to the user contests table, which is read as a single row by observation or direct
 * query.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melbevo.garrolin.core.core.data.room.entities.UserContestsEntity

@Dao
interface UserContestsDao {
    @Query("SELECT * FROM UserContestsTable")
    fun observeUserContests(): LiveData<UserContestsEntity>

    /**
     * Returns null when the table is empty. When there are several rows, only the first is mapped.
     */
    @Query("SELECT * FROM UserContestsTable")
    fun queryUserContests(): UserContestsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserContests(vararg userContestsEntity: UserContestsEntity)

    @Query("DELETE FROM UserContestsTable")
    fun deleteUserContests()
}
