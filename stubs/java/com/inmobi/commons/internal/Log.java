// Stand-in for the InMobi SDK internals (not served by any registry): the SDK log, written to logcat.
package com.inmobi.commons.internal;

public class Log {
    public static void internal(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void internal(String tag, String message, Throwable error) {
        android.util.Log.d(tag, message, error);
    }
}
