// Stand-in for Fabric Crashlytics: keys go to a local map and log lines to android.util.Log.
package com.crashlytics.android;

import java.util.HashMap;
import java.util.Map;

public class Crashlytics {
    private static final Map<String, String> keys = new HashMap<>();

    public static void setString(String key, String value) {
        synchronized (keys) {
            keys.put(key, value);
        }
    }

    public static void log(int priority, String tag, String message) {
        android.util.Log.println(priority, tag, message);
    }
}
