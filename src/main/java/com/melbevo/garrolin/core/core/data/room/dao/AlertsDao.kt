/*
 * Room access to the alerts table, ordered by unique_opportunity_id descending for the full lists.
 * Two queries use the database clock in Unix seconds to split alerts that are already due into
 * recent and older groups by system_opportunity_id. The remaining calls flag alerts as fulfilled
 * or clicked and trim the table to its newest entries.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity

@Dao
interface AlertsDao {
    @Query("SELECT * FROM AlertsTable order by unique_opportunity_id desc")
    fun observeAlerts(): LiveData<List<AlertsEntity>>

    @Query("SELECT * FROM AlertsTable order by unique_opportunity_id desc")
    fun getAlerts(): List<AlertsEntity>

    /**
     * Returns due rows, meaning alert_time_sort at or before now, plus every row (future ones
     * included) of any system_opportunity_id whose latest due alert is under 86400 seconds old.
     * For example, with now=100000 and a group due at 20000 and 90000: 90000 > 13600, so that
     * group's future row at 120000 is returned too.
     */
    @Query("SELECT * FROM AlertsTable Where alert_time_sort <= strftime('%s', 'now') OR system_opportunity_id IN (SELECT system_opportunity_id from AlertsTable where alert_time_sort <= strftime('%s', 'now') GROUP BY system_opportunity_id HAVING MAX(alert_time_sort)  > strftime('%s', 'now') - (24*60*60))")
    fun getPastAlertsQuery(): List<AlertsEntity>

    /**
     * Returns due rows only from groups whose latest due alert is 86400 or more seconds old. Those
     * are exactly the due rows that getPastAlertsQuery's subquery excludes.
     */
    @Query("SELECT * FROM AlertsTable Where alert_time_sort <= strftime('%s', 'now') AND system_opportunity_id NOT IN (SELECT system_opportunity_id from AlertsTable where alert_time_sort <= strftime('%s', 'now') GROUP BY system_opportunity_id HAVING MAX(alert_time_sort)  > strftime('%s', 'now') - (24*60*60))")
    fun getUserAlertsQuery(): List<AlertsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlerts(vararg alertEntity: AlertsEntity)

    @Query("UPDATE AlertsTable Set is_fulfilled = :isFulfilled WHERE unique_opportunity_id = :id")
    fun updateAlertUniqueOppIdFulfilled(id: String, isFulfilled: Boolean)

    /**
     * Matching by system_opportunity_id can update several rows at once, unlike the unique-id
     * variant above.
     */
    @Query("UPDATE AlertsTable Set is_fulfilled = :isFulfilled WHERE system_opportunity_id = :id")
    fun updateAlertSystemOppIdFulfilled(id: String, isFulfilled: Boolean)

    @Query("UPDATE AlertsTable Set is_clicked = :isClicked WHERE system_opportunity_id = :id")
    fun setAlertClicked(isClicked: Boolean, id: String)

    /**
     * Keeps the 10 rows with the highest unique_opportunity_id and deletes the rest. With 10 or
     * fewer rows nothing is removed.
     */
    @Query("DELETE FROM AlertsTable WHERE unique_opportunity_id NOT IN (SELECT unique_opportunity_id FROM AlertsTable ORDER BY unique_opportunity_id DESC LIMIT 10)")
    fun deleteAlerts()
}
