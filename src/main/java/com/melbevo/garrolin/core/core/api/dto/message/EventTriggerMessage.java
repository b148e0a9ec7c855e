/*
 * Message naming an event type and a trigger type, with a list of key and value properties read
 * from EventProperties.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;
import java.util.List;

public class EventTriggerMessage extends MessageDTO implements Serializable {

    public static final String key = "EventTrigger";

    public class EventProperty implements Serializable {
        @SerializedName("Key")
        public String Key;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON; a number such as 3
         * arrives as the Double 3.0.
         */
        @SerializedName("Val")
        public Object Val;
    }

    @SerializedName("EventProperties")
    public List<EventProperty> EventProperties;

    @SerializedName("EventType")
    public String EventType;

    @SerializedName("TriggerType")
    public String TriggerType;

}
