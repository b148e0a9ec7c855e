/*
 * Reads the menu entries under key items as NavigationMenuEntity rows, with the token-bearing
 * GarrolinBaseResponse envelope; null when items is missing.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity;

import java.util.List;

public class NavigationMenuResponse extends GarrolinBaseResponse {
    @SerializedName("items")
    private List<NavigationMenuEntity> items;

    public List<NavigationMenuEntity> getItems() {
        return items;
    }
}
