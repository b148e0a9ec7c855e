/*
 * Implements the alert contract by forwarding each call either to the Room alerts DAO or to the
 * shared REST client; the two are not linked here, so a caller that wants fetched alerts stored
 * must call insertAlerts itself.
 */
package com.melbevo.garrolin.core.core.data

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.AlertsResponse
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity
import javax.inject.Inject

class AppAlertsRepository @Inject constructor(): AlertsRepository {


    /**
     * The database is looked up once per repository, using the application instance.
     */
    private val roomDb = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
    private val restClient = ClientContent.INSTANCE



    /**
     * The list is spread into an array because the DAO takes alerts as varargs.
     */
    override fun insertAlerts(alertEntities: List<AlertsEntity>) {
        roomDb.alertsDao().insertAlerts(*alertEntities.toTypedArray())
    }

    override fun deleteAlerts() {
        roomDb.alertsDao().deleteAlerts()
    }

    override fun getServerAlerts(networkCallback: NetworkCallback<AlertsResponse>) {
        restClient.getAlerts(networkCallback)
    }

    override fun getDbAlerts() = roomDb.alertsDao().getAlerts()


    override fun getUserAlerts() = roomDb.alertsDao().getUserAlertsQuery()
    override fun getPastAlerts() = roomDb.alertsDao().getPastAlertsQuery()


    /**
     * The stored flag is set to the entity's isClicked value for its alertId; a null isClicked
     * writes nothing.
     */
    override fun setAlertsClicked(alertEntity: AlertsEntity) {
        alertEntity.isClicked?.let {
            roomDb.alertsDao().setAlertClicked(it, alertEntity.alertId)
        }
    }

    override fun observeAlerts() = roomDb.alertsDao().observeAlerts()



}
