/*
 * Gson target carrying one event string beyond the base reply fields, null when absent.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class RewardUserUtilResponse extends GarrolinBaseResponse {

    @SerializedName("event")
    private String event;

    public String getEvent() {
        return event;
    }
}
