/*
 * Covers hot zone data: stored entities are saved and observed, a default set can be applied, and
 * server fetches and message-driven updates sit beside them.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.dto.message.HotZonesMessage
import com.melbevo.garrolin.core.core.api.responses.HotZonesResponse
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity

interface HotZoneRepository {
    /**
     * Because of vararg, callers can pass one entity, several, or a spread array.
     */
    fun saveHotZones(vararg hotZonesEntity: HotZonesEntity)
    fun observeHotZones(): LiveData<List<HotZonesEntity>>
    fun defaultHotZones()
    /**
     * The HotZonesResponse reaches the caller only through networkCallback.
     */
    fun getHotZones(networkCallback: NetworkCallback<HotZonesResponse>)
    fun getHotZoneForUpdate(messages: HotZonesMessage)
}
