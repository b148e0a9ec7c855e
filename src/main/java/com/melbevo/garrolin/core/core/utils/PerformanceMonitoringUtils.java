/*
 * Turns Firebase Performance collection on or off at startup according to a boolean meta-data
 * entry in the app manifest.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.perf.FirebasePerformance;
import com.melbevo.garrolin.core.utils.JRGLog;

public class PerformanceMonitoringUtils {
    private static final String TAG = PerformanceMonitoringUtils.class.getSimpleName();

    public static void init(final Application application) {
        try {
            ApplicationInfo ai = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // Bundle.getBoolean returns false when the key is absent, so a manifest without the
            // entry disables collection.
            JRGLog.d(TAG, "firebase_performance_collection_enabled: " + bundle.getBoolean("firebase_performance_collection_enabled"));
            setPerformanceCollectionEnabled(bundle.getBoolean("firebase_performance_collection_enabled"));
        } catch (Exception e) {
            e.printStackTrace();
            setPerformanceCollectionEnabled(true);
        }
    }

    private static void setPerformanceCollectionEnabled(final boolean enabled) {
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(enabled);
    }

}
