/*
 * Reads a contest entry reply: token-bearing envelope plus a text under message.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class ContestEntryResponse extends GarrolinBaseResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
