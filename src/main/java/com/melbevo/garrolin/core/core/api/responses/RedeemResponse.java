/*
 * Gson target with a message and the button text, which arrives under the key "ctaCopy".
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class RedeemResponse extends GarrolinBaseResponse {

    @SerializedName("message")
    private String message;

    /**
     * Stored as buttonMessage, so the Java name differs from the JSON key.
     */
    @SerializedName("ctaCopy")
    private String buttonMessage;

    public String getMessage() {
        return message;
    }

    public String getButtonMessage() {
        return buttonMessage;
    }
}
