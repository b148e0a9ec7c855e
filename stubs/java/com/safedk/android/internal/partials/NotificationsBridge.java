// Stand-in for the SafeDK SDK monitor (not served by any registry): the notifications switch; it is enabled for every SDK.
package com.safedk.android.internal.partials;

public class NotificationsBridge {
    public static boolean isNotificationsEnabled(String sdkPackage) {
        return true;
    }
}
