/*
 * Room access to navigation menu rows. Callers can observe or query the rows, insert with replace
 * on conflict, or swap the whole menu in one transaction.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity

@Dao
interface NavigationMenuDao {
    @Query("SELECT * FROM NavigationMenuTable")
    fun observeNavigationMenu(): LiveData<List<NavigationMenuEntity>>

    @Query("SELECT * FROM NavigationMenuTable")
    fun queryNavigationMenu(): List<NavigationMenuEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNavigationMenu(vararg navigationMenuEntity: NavigationMenuEntity)

    /**
     * Deletes every row, calls resetSqliteSequence on the table, then inserts the new items. This
     * runs inside one transaction, so observers do not see the empty state between steps.
     */
    @Transaction
    fun updateNavigationMenu(vararg navigationMenuEntity: NavigationMenuEntity) {
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).navigationMenuDao().deleteNavigationMenu()
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).resetSqliteSequence("NavigationMenuTable")
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).navigationMenuDao().insertNavigationMenu(*navigationMenuEntity)
    }

    @Query("DELETE FROM NavigationMenuTable")
    fun deleteNavigationMenu()
}
