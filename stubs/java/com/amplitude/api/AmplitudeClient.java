// Stand-in for the Amplitude SDK client: events and user properties are kept on the device;
// nothing is uploaded.
package com.amplitude.api;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AmplitudeClient {
    private static final int MAX_STORED_EVENTS = 1000;

    private String apiKey;
    private String userId;
    private String deviceId = UUID.randomUUID().toString();
    private boolean trackingSessionEvents;
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<JSONObject> events = new ArrayList<>();

    public AmplitudeClient initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public AmplitudeClient trackSessionEvents(boolean trackingSessionEvents) {
        this.trackingSessionEvents = trackingSessionEvents;
        return this;
    }

    public AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AmplitudeClient regenerateDeviceId() {
        deviceId = UUID.randomUUID().toString() + "R";
        return this;
    }


    public void logEvent(String eventType) {
        logEvent(eventType, null, null, System.currentTimeMillis(), false);
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
        logEvent(eventType, eventProperties, null, System.currentTimeMillis(), false);
    }

    public void logEvent(String eventType, JSONObject eventProperties, boolean outOfSession) {
        logEvent(eventType, eventProperties, null, System.currentTimeMillis(), outOfSession);
    }

    public void logEvent(String eventType, JSONObject eventProperties, JSONObject groups) {
        logEvent(eventType, eventProperties, groups, System.currentTimeMillis(), false);
    }

    public void logEvent(String eventType, JSONObject eventProperties, JSONObject groups, boolean outOfSession) {
        logEvent(eventType, eventProperties, groups, System.currentTimeMillis(), outOfSession);
    }

    /**
     * Amplitude drops the event and logs an error when no API key is set or the event type is
     * empty; this stub records every call, even before initialize.
     */
    public synchronized void logEvent(String eventType, JSONObject eventProperties, JSONObject groups,
                                      long timestamp, boolean outOfSession) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_type", eventType);
            event.put("timestamp", timestamp);
            event.put("user_id", userId);
            event.put("device_id", deviceId);
            event.put("event_properties", eventProperties);
            event.put("groups", groups);
            event.put("out_of_session", outOfSession);
        } catch (Exception e) {
            return;
        }
        if (events.size() >= MAX_STORED_EVENTS) {
            events.remove(0);
        }
        events.add(event);
    }

    public synchronized void identify(Identify identify) {
        for (Map.Entry<String, Map<String, Object>> entry : identify.operations.entrySet()) {
            String operation = entry.getKey();
            for (Map.Entry<String, Object> property : entry.getValue().entrySet()) {
                if ("$unset".equals(operation)) {
                    userProperties.remove(property.getKey());
                } else if (!"$setOnce".equals(operation) || !userProperties.containsKey(property.getKey())) {
                    userProperties.put(property.getKey(), property.getValue());
                }
            }
        }
    }
}
