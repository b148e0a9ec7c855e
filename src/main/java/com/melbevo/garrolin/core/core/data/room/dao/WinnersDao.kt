/*
 * Room access to winner rows. Reads and deletes work either on the whole table or on rows filtered
 * by their view column.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melbevo.garrolin.core.core.data.room.entities.WinnersEntity

@Dao
interface WinnersDao {
    @Query("SELECT * FROM WinnersTable")
    fun queryWinners(): List<WinnersEntity>

    /**
     * An unknown view gives an empty list.
     */
    @Query("SELECT * FROM WinnersTable WHERE view = :view")
    fun queryWinners(view: String): List<WinnersEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWinners(vararg winnersEntities: WinnersEntity)

    @Query("DELETE FROM WinnersTable")
    fun deleteWinners()

    /**
     * Clears only one view's winners and leaves other views intact, unlike the no-argument
     * overload.
     */
    @Query("DELETE FROM WinnersTable WHERE view = :view")
    fun deleteWinners(view: String)
}
