// Stand-in for the SafeDK SDK monitor (not served by any registry): the files switch; it is enabled for every SDK.
package com.safedk.android.internal.partials;

public class FilesBridge {
    public static boolean isFilesEnabled(String sdkPackage) {
        return true;
    }
}
