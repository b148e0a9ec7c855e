// Stand-in for the Leanplum SDK internal logger: writes to android.util.Log under tag "Leanplum".
package com.leanplum.internal;

import java.util.Locale;

public class Log {
    private static final String TAG = "Leanplum";

    public static void e(String message, Object... args) {
        android.util.Log.e(TAG, format(message, args));
    }

    public static void i(String message, Object... args) {
        android.util.Log.i(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(message);
        }
        try {
            return String.format(Locale.US, message, args);
        } catch (Exception e) {
            return message;
        }
    }
}
