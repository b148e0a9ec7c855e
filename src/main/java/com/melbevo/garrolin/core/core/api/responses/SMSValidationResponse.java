/*
 * Gson reads one "handshakeTokenC" string on top of GarrolinBaseResponse; it is null when the key
 * is missing.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class SMSValidationResponse extends GarrolinBaseResponse {

    @SerializedName("handshakeTokenC")
    private String handshakeTokenC;

    public String getHandshakeTokenC() {
        return handshakeTokenC;
    }

}
