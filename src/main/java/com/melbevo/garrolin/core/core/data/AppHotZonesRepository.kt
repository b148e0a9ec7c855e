/*
 * Hot zone repository: server zones arrive through a NetworkCallback, stored zones are observed or
 * rewritten through the DAO, and getHotZoneForUpdate merges one field from a message into stored
 * rows.
 */
package com.melbevo.garrolin.core.core.data

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.dto.message.HotZonesMessage
import com.melbevo.garrolin.core.core.api.responses.HotZonesResponse
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity
import javax.inject.Inject

class AppHotZonesRepository @Inject constructor(): HotZoneRepository{


    private val db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
    private val restClient = ClientContent.INSTANCE


    override fun getHotZones(networkCallback: NetworkCallback<HotZonesResponse>) {
        restClient.getHotZones(false, networkCallback)
    }

    override fun observeHotZones() = db.hotZonesDao().observeHotZones()

    /**
     * Reads all stored zones, copies alertAvailable from each message zone with a matching id,
     * then writes back every stored row. Example: stored ids 1 and 2, message holds id 2 with
     * alertAvailable true, so row 2 changes, row 1 is rewritten unchanged, and message ids not
     * stored are dropped.
     */
    override fun getHotZoneForUpdate(message: HotZonesMessage) {
        val updatedEntities = db.hotZonesDao().queryHotZones()

        message.hotZones.forEach {hotZonesEntity ->

            updatedEntities.forEach { hzEntity ->
                if (hotZonesEntity.id == hzEntity.id){
                    hzEntity.alertAvailable = hotZonesEntity.alertAvailable
                }
            }

        }
        db.hotZonesDao().updateHotZones(*updatedEntities.toTypedArray())
    }


    override fun saveHotZones(vararg hotZonesEntity: HotZonesEntity) {
        db.hotZonesDao().updateHotZones(*hotZonesEntity)
    }

    override fun defaultHotZones() {
        db.hotZonesDao().updateHotZones(*HotZonesEntity.getDefaultData().toTypedArray())
    }


}
