/*
 * Gson target adding a single "message" string, null when absent, to the base reply fields.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class OptDnsResponse extends GarrolinBaseResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
