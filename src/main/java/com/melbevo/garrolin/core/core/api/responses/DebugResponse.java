/*
 * Reads only a debug text from key message, with no envelope fields.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class DebugResponse {
    @SerializedName("message")
    private String debugMessage;

    public String getMessage() {
        return debugMessage;
    }
}
