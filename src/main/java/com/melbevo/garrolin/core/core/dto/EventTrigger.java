/*
 * Event name plus a key/value property list. The public fields lack @SerializedName, so Gson
 * matches JSON keys such as "EventType" to the field names exactly.
 */
package com.melbevo.garrolin.core.core.dto;

import java.io.Serializable;
import java.util.List;

public class EventTrigger implements Serializable {

    public String EventType;
    public List<EventProperty> EventProperties;
    public String originalJsonString;


    public EventTrigger() {}

    public static class EventProperty implements Serializable {
        public String Key;
        public String Val;
    }
}
