/*
 * Contract for alert data: stored alerts are inserted, deleted, read as plain lists or observed as
 * LiveData, and marked clicked, while getServerAlerts delivers the server reply to a
 * NetworkCallback rather than returning it.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.AlertsResponse
import com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity

interface AlertsRepository {

    fun insertAlerts(alertEntities: List<AlertsEntity>)
    fun deleteAlerts()
    fun getServerAlerts(networkCallback: NetworkCallback<AlertsResponse>)
    fun getDbAlerts(): List<AlertsEntity>
    fun getUserAlerts(): List<AlertsEntity>
    fun getPastAlerts(): List<AlertsEntity>
    fun setAlertsClicked(alertEntity: AlertsEntity)
    fun observeAlerts(): LiveData<List<AlertsEntity>>
}
