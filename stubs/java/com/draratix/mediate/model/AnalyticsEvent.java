// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): an analytics or error event.
package com.draratix.mediate.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvent {
    private final String errorType;
    private final String errorDescription;

    public AnalyticsEvent(String errorType, String errorDescription) {
        this.errorType = errorType;
        this.errorDescription = errorDescription;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("error_type", errorType).put("error_description", errorDescription);
    }
}
