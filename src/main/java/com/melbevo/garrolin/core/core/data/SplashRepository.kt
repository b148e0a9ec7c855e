/*
 * A narrower hot zone contract than HotZoneRepository, covering only saving, defaults and the
 * server fetch, with no observation or message updates.
 */
package com.melbevo.garrolin.core.core.data

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.HotZonesResponse
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity

interface SplashRepository {
    fun saveHotZones(vararg hotZonesEntity: HotZonesEntity)
    fun defaultHotZones()
    fun getHotZones(networkCallback: NetworkCallback<HotZonesResponse>)
}
