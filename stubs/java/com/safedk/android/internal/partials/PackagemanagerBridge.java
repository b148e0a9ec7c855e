// Stand-in for the SafeDK SDK monitor (not served by any registry): the packagemanager switch; it is enabled for every SDK.
package com.safedk.android.internal.partials;

public class PackagemanagerBridge {
    public static boolean isPackageManagerEnabled(String sdkPackage) {
        return true;
    }
}
