/*
 * Wraps a navigation reply: a validity flag, a duration and the Navigation entries in JSON array
 * order.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class NavigationResponse {

    @SerializedName("isValid")
    private boolean isValid;

    @SerializedName("duration")
    private float duration;

    @SerializedName("navigation")
    private Navigation[] navigation;

    public boolean isValid() {
        return isValid;
    }

    public float getDuration() {
        return duration;
    }

    /**
     * Returns the array field as is; null when the key is absent.
     */
    public Navigation[] getNavigation() {
        return navigation;
    }


}
