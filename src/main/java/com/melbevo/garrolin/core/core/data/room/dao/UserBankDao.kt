/*
 * Room access to the user bank table, which is read as a single row.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity

@Dao
interface UserBankDao {
    @Query("SELECT * FROM UserBankTable")
    fun observeUserBanks(): LiveData<UserBankEntity>

    /**
     * Returns null when the table is empty. When there are several rows, Room maps only the first.
     */
    @Query("SELECT * FROM UserBankTable")
    fun queryUserBanks(): UserBankEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserBanks(vararg userBankEntities: UserBankEntity)

    @Query("DELETE FROM UserBankTable")
    fun deleteUserBanks()
}
