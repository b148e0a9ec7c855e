// Stand-in for the SafeDK SDK monitor (not served by any registry): the location switch and access log; location is enabled for every SDK.
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class LocationBridge {
    public static boolean isLocationEnabled(String sdkPackage) {
        return true;
    }

    public static void monitorLocationAccess(String sdkPackage, Object source, String method) {
        Logger.d("SafeDK: " + sdkPackage + " location access " + method);
    }
}
