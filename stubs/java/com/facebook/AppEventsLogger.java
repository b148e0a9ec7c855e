// Stand-in for the Facebook app events logger: events are kept on the device.
package com.facebook;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private static final int MAX_STORED_EVENTS = 1000;
    private static final List<String> events = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        synchronized (events) {
            if (events.size() >= MAX_STORED_EVENTS) {
                events.remove(0);
            }
            events.add(eventName);
        }
    }
}
