// Stand-in for the Appboy SDK logger: writes to android.util.Log.
package com.appboy.support;

public class AppboyLogger {
    public static String getAppboyLogTag(Class<?> cls) {
        return "Appboy v:" + cls.getName();
    }

    public static int d(String tag, String message) {
        return android.util.Log.d(tag, message);
    }

    public static int i(String tag, String message) {
        return android.util.Log.i(tag, message);
    }
}
