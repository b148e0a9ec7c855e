// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): the analytics events and their names.
package com.draratix.mediate;

public enum HYPRMediateAnalyticsEvent {
    HYPRMediateAnalyticsEventError("error");

    private final String eventName;

    HYPRMediateAnalyticsEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
