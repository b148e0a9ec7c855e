package com.melbevo.garrolin.core.core.utils;

import android.os.Build;

/**
 * Counts the signs in the build properties that the device is an emulator.
 */
public class EmulatorDetector {

    /**
     * 0 on a device that shows no sign; one more for each sign found.
     */
    public static int getEmulatorLevel() {
        int level = 0;
        if (startsWith(Build.FINGERPRINT, "generic") || startsWith(Build.FINGERPRINT, "unknown")) level++;
        if (contains(Build.MODEL, "google_sdk") || contains(Build.MODEL, "Emulator") || contains(Build.MODEL, "Android SDK built for")) level++;
        if (contains(Build.MANUFACTURER, "Genymotion")) level++;
        if (startsWith(Build.BRAND, "generic") && startsWith(Build.DEVICE, "generic")) level++;
        if (contains(Build.HARDWARE, "goldfish") || contains(Build.HARDWARE, "ranchu")) level++;
        if (contains(Build.PRODUCT, "sdk") || contains(Build.PRODUCT, "emulator") || contains(Build.PRODUCT, "simulator")) level++;
        return level;
    }

    public static boolean isEmulator() {
        return getEmulatorLevel() > 0;
    }

    private static boolean startsWith(String value, String prefix) {
        return value != null && value.startsWith(prefix);
    }

    private static boolean contains(String value, String part) {
        return value != null && value.contains(part);
    }
}
