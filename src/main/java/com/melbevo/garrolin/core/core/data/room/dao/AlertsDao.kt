package com.melbevo.garrolin.core.core.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity

@Dao
interface AlertsDao {
    @Query("SELECT * FROM AlertTable ORDER BY isClicked")
    fun observeAlerts(): LiveData<List<AlertsEntity>>

    @Query("SELECT * FROM AlertTable ORDER BY isClicked")
    fun getAlerts(): List<AlertsEntity>

    /**
     * Returns the alerts already clicked.
     */
    @Query("SELECT * FROM AlertTable WHERE isClicked = 1")
    fun getPastAlertsQuery(): List<AlertsEntity>

    /**
     * Returns the alerts not clicked yet.
     */
    @Query("SELECT * FROM AlertTable WHERE isClicked = 0")
    fun getUserAlertsQuery(): List<AlertsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlerts(vararg alertEntity: AlertsEntity)

    @Query("UPDATE AlertTable SET isClicked = :isFulfilled, isFulfilled = :isFulfilled WHERE OppUniqueID = :id")
    fun updateAlertUniqueOppIdFulfilled(id: String, isFulfilled: Boolean)

    /**
     * Updates every alert sharing the system id, unlike the unique-id update, which hits one row.
     */
    @Query("UPDATE AlertTable SET isClicked = :isFulfilled, isFulfilled = :isFulfilled WHERE Alert_OppID = :id")
    fun updateAlertSystemOppIdFulfilled(id: String, isFulfilled: Boolean)

    /**
     * Flag comes before the id here, the reverse of the fulfilled updates.
     */
    @Query("UPDATE AlertTable SET isClicked = :isClicked WHERE Alert_ID = :id")
    fun setAlertClicked(isClicked: Boolean, id: String)

    @Query("DELETE FROM AlertTable")
    fun deleteAlerts()
}
