// Stand-in for the Supersonic (com.lanrania) SDK internals, not served by any registry: the SDK log, written to logcat.
package com.lanrania.sdk.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String message) {
        Log.i(String.valueOf(tag), message);
    }

    public static void d(String tag, String message) {
        Log.d(String.valueOf(tag), message);
    }
}
