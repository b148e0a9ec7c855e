/*
 * Reads a challenge-acceptance reply: the token-bearing envelope plus a text under key message.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class AcceptChallengeResponse extends GarrolinBaseResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
