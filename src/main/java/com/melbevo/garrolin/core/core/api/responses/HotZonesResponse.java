/*
 * Reads the hot_zones array into HotZonesEntity rows, alongside the token-bearing
 * GarrolinBaseResponse envelope; null when the key is missing.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.data.room.entities.HotZonesEntity;

import java.util.List;

public class HotZonesResponse extends GarrolinBaseResponse {
    @SerializedName("hot_zones")
    private List<HotZonesEntity> hot_zones;

    public List<HotZonesEntity> getHotZones() {
        return hot_zones;
    }
}
