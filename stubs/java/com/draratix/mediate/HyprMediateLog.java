// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): the mediation log, written to logcat under the tag HyprMediate.
package com.draratix.mediate;

import android.util.Log;

public class HyprMediateLog {
    private static final String TAG = "HyprMediate";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
