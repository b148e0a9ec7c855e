/*
 * Gson target: Gson creates it through the no-argument constructor and fills the three fields by
 * reflection from their annotated JSON keys; the getters only read them.
 */
package com.melbevo.garrolin.core.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InAppMessageResponse {

    @SerializedName("isValid")
    private Boolean isValid;

    @SerializedName("messageQueue")
    private List<InAppMessage> messageQueue;

    @SerializedName("duration")
    private String duration;


    public InAppMessageResponse() {
    }

    /**
     * A boxed Boolean, so it is null when the JSON lacks isValid, and unboxing it in a condition
     * would then throw NullPointerException.
     */
    public Boolean getIsValid() {
        return isValid;
    }

    public List<InAppMessage> getMessageQueue() {
        return messageQueue;
    }

    public String getDuration() {
        return duration;
    }


}
