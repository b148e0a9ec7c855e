// Stand-in for the JW Player Android SDK (not served by any registry): keeps the licence key; the stand-in checks nothing with it and plays no licensed features.
package com.longtailvideo.jwplayer.license;

import android.content.Context;

public class LicenseUtil {
    private static String licenseKey;

    public static void setLicenseKey(Context context, String key) {
        licenseKey = key;
    }
}
