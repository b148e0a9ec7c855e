/*
 * Handles hot zones at startup. getHotZones asks the server and reports through the callback,
 * saveHotZones writes entities to the Room table, and defaultHotZones writes the built-in list
 * instead. The fetch stores nothing, so the caller converts and saves the response or falls back
 * to the defaults.
 */
package com.melbevo.garrolin.core.core.data

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.HotZonesResponse
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity

import javax.inject.Inject

class AppSplashRepository @Inject constructor() : SplashRepository {
    private val db: GarrolinDatabase
    private val restClient: ClientContent

    init {
        db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
        restClient = ClientContent.INSTANCE
    }

    override fun getHotZones(networkCallback: NetworkCallback<HotZonesResponse>) {
        restClient.getHotZones(false, networkCallback)
    }

    override fun saveHotZones(vararg hotZonesEntity: HotZonesEntity) {
        db.hotZonesDao().updateHotZones(*hotZonesEntity)
    }

    override fun defaultHotZones() {
        db.hotZonesDao().updateHotZones(*HotZonesEntity.getDefaultData().toTypedArray())
    }
}
