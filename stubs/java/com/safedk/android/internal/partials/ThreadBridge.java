// Stand-in for the SafeDK SDK monitor (not served by any registry): the thread report; it is logged.
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class ThreadBridge {
    public static void sendThreadReport(String sdkPackage) {
        Logger.d("SafeDK: " + sdkPackage + " started a thread");
    }
}
