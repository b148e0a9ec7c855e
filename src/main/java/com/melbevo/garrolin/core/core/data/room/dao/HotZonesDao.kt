/*
 * Room access to hot zone rows, read all in hot_zone_id order or one by id, as LiveData or
 * directly. updateHotZones replaces the table's whole contents in one transaction. It first
 * rewrites known image names to icon variants, then deletes, calls resetSqliteSequence, and
 * inserts through the database singleton.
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
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity

@Dao
interface HotZonesDao {
    @Query("SELECT * FROM HotZonesTable order by hot_zone_id asc")
    fun observeHotZones(): LiveData<List<HotZonesEntity>>

    @Query("SELECT * FROM HotZonesTable WHERE hot_zone_id = :id")
    fun observeHotZones(id: String): LiveData<HotZonesEntity?>

    @Query("SELECT * FROM HotZonesTable WHERE hot_zone_id = :id")
    fun queryHotZones(id: String): HotZonesEntity?

    @Query("SELECT * FROM HotZonesTable order by hot_zone_id asc")
    fun queryHotZones(): List<HotZonesEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHotZones(vararg hotZonesEntity: HotZonesEntity)

    /**
     * The passed entities are changed in place, so the caller's objects keep the rewritten
     * imageUrl. Deleting before inserting means no zone left out of the new set survives.
     */
    @Transaction
    fun updateHotZones(vararg hotZonesEntity: HotZonesEntity) {
        hotZonesEntity.forEach { entity ->
            // Swap the known hot zone images for their icon variants
            entity.imageUrl = if (entity.imageUrl?.contains("EnterContest.png?v=1") == true) {
                entity.imageUrl?.replace("EnterContest.png?v=1", "EnterContestIcon.png?v=1")
            } else if (entity.imageUrl?.contains("ShareWithFriends.png?v=1") == true) {
                entity.imageUrl?.replace(
                    "ShareWithFriends.png?v=1",
                    "ShareWithFriendsIcon.png?v=1"
                )
            } else {
                entity.imageUrl
            }
        }
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).hotZonesDao()
            .deleteHotZones()
        GarrolinDatabase.getInstance(GarrolinCore.getInstance())
            .resetSqliteSequence("HotZonesTable")
        GarrolinDatabase.getInstance(GarrolinCore.getInstance()).hotZonesDao()
            .insertHotZones(*hotZonesEntity)
    }

    @Query("DELETE FROM HotZonesTable")
    fun deleteHotZones()

    @Query("DELETE FROM HotZonesTable where hot_zone_id = :id")
    fun deleteHotZones(id: String)
}
