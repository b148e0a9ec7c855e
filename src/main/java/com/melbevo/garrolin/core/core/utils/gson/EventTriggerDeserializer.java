/*
 * Gson deserializer that turns either a bare primitive or an object into an EventTrigger, and
 * gives null for arrays and JSON null. It works in three stages, the raw JSON text, the event
 * type, then the property list, each in its own try block. A failure in one stage returns the
 * trigger with the earlier stages already filled in.
 */
package com.melbevo.garrolin.core.core.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melbevo.garrolin.core.core.dto.EventTrigger;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventTriggerDeserializer implements JsonDeserializer<EventTrigger> {
    
    @Override public EventTrigger deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JRGLog.log(json, typeOfT, context);
        // Primitives pass this check and are handled below as a bare event type.
        if (json == null || json.isJsonArray() || json.isJsonNull()) {
            return null;
        }
        EventTrigger eventTrigger = new EventTrigger();
        // Original
        try {
            // Keeps the whole input as compact JSON text from JsonElement.toString before any
            // field is read.
            eventTrigger.originalJsonString = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Return empty trigger
            return eventTrigger;
        }
        // Event type
        try {
            String eventType = null;
            if (!json.isJsonObject()) {
                // A primitive such as "launch" becomes the event type directly, and the property
                // stage below leaves EventProperties null.
                eventType = json.getAsString(); // its primitive but not a json object. Just make it the string.
            } else {
                JsonObject jsonObject = json.getAsJsonObject();
                JsonElement element = jsonObject.get("EventType");
                // If the EventType key is absent, get returns null and the call throws; the catch
                // then returns the trigger with only the raw text set.
                if (element.isJsonPrimitive()) {
                    eventType = element.getAsString();
                }
            }
            // Assigned only after the read succeeds, so a non-primitive EventType value leaves the
            // field null.
            eventTrigger.EventType = eventType;
        } catch (Exception e) {
            e.printStackTrace();
            // Return what was parsed so far
            return eventTrigger;
        }
        // Event properties
        try {
            List<EventTrigger.EventProperty> list = null;
            if (json.isJsonObject()) {
                JsonObject jsonObject = json.getAsJsonObject();
                JsonElement element = jsonObject.get("EventProperties");
                if (element.isJsonArray()) {
                    list = new ArrayList<>();
                    for (JsonElement jsonElement : element.getAsJsonArray()) {
                        if (jsonElement.isJsonObject()) {
                            JsonObject eventPropObject = jsonElement.getAsJsonObject();
                            EventTrigger.EventProperty property = new EventTrigger.EventProperty();
                            // Each object element yields one property, but Key and Val are filled
                            // only when both are primitives; otherwise an empty property is still
                            // added, so the list length equals the number of object elements, and
                            // non-object elements are skipped.
                            if (eventPropObject.get("Key").isJsonPrimitive() && eventPropObject.get("Val").isJsonPrimitive()) {
                                property.Key = eventPropObject.get("Key").getAsString();
                                property.Val = eventPropObject.get("Val").getAsString();
                            }
                            list.add(property);
                        }
                    }
                }
            }
            // The list is assigned only after the whole array is read, so an exception midway,
            // such as a missing Key, leaves EventProperties unset rather than partly filled.
            eventTrigger.EventProperties = list;
        } catch (Exception e) {
            e.printStackTrace();
            return eventTrigger;
        }
        return eventTrigger;
    }
}
