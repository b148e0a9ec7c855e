/*
 * An event type with a list of key/value properties, read from JSON by Gson.
 */
package com.melbevo.garrolin.core.core.steps.contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventTriggerContent implements Serializable {
    @SerializedName("EventType") public String EventType;
    @SerializedName("EventProperties") public List<EventProperty> EventProperties;

    public class EventProperty implements Serializable {
        @SerializedName("Key") public String Key;
        /**
         * Untyped, so the value keeps its JSON shape: a String, a Boolean, a Double for any
         * number, or a list or map.
         */
        @SerializedName("Val") public Object Val;
    }
}
