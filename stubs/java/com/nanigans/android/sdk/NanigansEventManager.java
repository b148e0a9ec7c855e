// Stand-in for the Nanigans SDK: tracked events are kept on the device.
package com.nanigans.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NanigansEventManager {
    private static final int MAX_STORED_EVENTS = 1000;
    private static NanigansEventManager instance;

    private String userId;
    private final List<String> events = new ArrayList<>();

    public enum TYPE {
        INSTALL, VISIT, USER, PURCHASE
    }

    public static synchronized NanigansEventManager getInstance() {
        if (instance == null) {
            instance = new NanigansEventManager();
        }
        return instance;
    }

    public void onActivityCreate(Context context, String facebookAppId, Integer nanigansAppId) {
    }

    public void onDestroy() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void trackAppLaunch(NanigansEventParameter... parameters) {
        store(TYPE.VISIT + ":launch");
    }

    public void trackUserRegistration(String userId, NanigansEventParameter... parameters) {
        store(TYPE.INSTALL + ":reg:" + userId);
    }

    public void trackNanigansEvent(TYPE type, String eventName, NanigansEventParameter... parameters) {
        store(type + ":" + eventName);
    }

    private synchronized void store(String event) {
        if (events.size() >= MAX_STORED_EVENTS) {
            events.remove(0);
        }
        events.add(event);
    }
}
