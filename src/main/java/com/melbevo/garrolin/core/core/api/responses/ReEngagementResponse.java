/*
 * Holds the single "message" string that Gson reads from a re-engagement reply.
 */
package com.melbevo.garrolin.core.core.api.responses;

import com.google.gson.annotations.SerializedName;

public class ReEngagementResponse {


    @SerializedName( "message" )
    private String message;

    public String getMessage() {
        return message;
    }
}
