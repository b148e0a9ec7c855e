/*
 * Gson reads a single "message" string on top of GarrolinBaseResponse; it is null when absent.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class DwollaRedeemResponse extends GarrolinBaseResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
