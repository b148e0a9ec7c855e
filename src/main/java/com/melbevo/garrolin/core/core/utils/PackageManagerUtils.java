/*
 * Checks whether an app with a given package name is installed, by asking the package manager for
 * its info.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Queries about other installed apps.
 */
public class PackageManagerUtils {
    public static boolean isAppAvailable(Context context, String packageName) {
        try {
            // Flags 0 asks for the basic info only; a NameNotFoundException means no such package.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
