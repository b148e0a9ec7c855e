/*
 * Holds a reply's alerts array as AlertsEntity rows beside the BaseResponse envelope; the list is
 * null when the key is missing.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.data.room.entities.AlertsEntity;

import java.util.List;

public class AlertsResponse extends BaseResponse {
    @SerializedName("alerts")
    private List<AlertsEntity> alerts;

    public List<AlertsEntity> getAlerts() {
        return alerts;
    }
}
