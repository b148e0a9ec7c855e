/*
 * Wraps the hot zone entities that Gson reads from the JSON key HotZones.
 */
package com.melbevo.garrolin.core.core.api.dto.message

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.api.dto.MessageDTO
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity
import java.io.Serializable

class HotZonesMessage : MessageDTO(), Serializable {

    /**
     * When the key is absent, the initializer leaves an empty list here.
     */
    @SerializedName("HotZones")
    var hotZones: List<HotZonesEntity> = emptyList()

    companion object {
        const val key = "HotZones"
    }

}
