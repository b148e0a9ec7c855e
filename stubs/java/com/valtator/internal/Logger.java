// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the SDK log, written to logcat under the tag Nimbus when loggable.
package com.valtator.internal;

import android.util.Log;

public class Logger {
    public static void log(int priority, String message) {
        if (Log.isLoggable("Nimbus", priority)) {
            Log.println(priority, "Nimbus", message);
        }
    }
}
