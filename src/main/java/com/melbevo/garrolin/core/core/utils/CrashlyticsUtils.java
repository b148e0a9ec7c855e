/*
 * Wraps the Firebase Crashlytics singleton in static calls that discard any Exception thrown.
 * Callers can therefore report errors, keys and user ids without handling Crashlytics failures.
 * `init` should run once at startup. It reads a manifest meta-data flag and passes it to
 * `setCrashlyticsCollectionEnabled`. On the first call only, that method also sends or deletes
 * reports left over from earlier runs.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melbevo.garrolin.core.utils.JRGLog;

public class CrashlyticsUtils
{
    private static final String TAG = "CrashlyticsUtils";
    /**
     * Set on the first call to setCrashlyticsCollectionEnabled, so the unsent-report check and the
     * send or delete happen at most once per process.
     */
    private static boolean checkForUnsentReports;

    public static void init(Application application) {
        try {
            // Only logs whether the previous run crashed; the outcome does not change the steps
            // that follow.
            if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
                JRGLog.d(TAG, "didCrashOnPreviousExecution");
            } else {
                JRGLog.d(TAG, "didNotCrashOnPreviousExecution");
            }

            try {
                // Reads the application's manifest meta-data bundle and uses its boolean
                // firebase_crashlytics_collection_enabled entry. A missing key reads as false
                // through Bundle.getBoolean.
                Bundle metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
                JRGLog.d(TAG, "firebase_crashlytics_collection_enabled: " + metaData.getBoolean("firebase_crashlytics_collection_enabled"));
                setCrashlyticsCollectionEnabled(metaData.getBoolean("firebase_crashlytics_collection_enabled"));
            } catch (Exception e) {
                e.printStackTrace();
                // If the meta-data cannot be read, for example when the bundle is null, collection
                // defaults to enabled.
                setCrashlyticsCollectionEnabled(true);
            }
        } catch(Exception e) {
        }
    }

    /**
     * Sets whether Crashlytics collects reports. On the first call only, it also settles pending
     * reports: they are sent when enable is true and deleted when it is false. Later calls just
     * toggle collection.
     */
    private static void setCrashlyticsCollectionEnabled(boolean enable)
    {
        try {
            if (!checkForUnsentReports) {
                checkForUnsentReports = true;
                // The listeners only log how the asynchronous unsent-report check ended. The send
                // or delete below is issued straight away, without waiting for that check.
                FirebaseCrashlytics.getInstance().checkForUnsentReports().addOnCanceledListener(() -> JRGLog.d(TAG, "onCanceled")).addOnCompleteListener(task -> JRGLog.d(TAG, "onComplete(" + (task.isSuccessful() ? String.valueOf(task.getResult()) : String.valueOf(task.getException())) + ")")).addOnFailureListener(e -> JRGLog.d(TAG, "onFailure(" + e.toString() + ")")).addOnSuccessListener(aBoolean -> JRGLog.d(TAG, "onSuccess(" + aBoolean + ")"));
                if (enable) {
                    JRGLog.d(TAG, "sendUnsentReports");
                    FirebaseCrashlytics.getInstance().sendUnsentReports();
                } else {
                    JRGLog.d(TAG, "deleteUnsentReports");
                    FirebaseCrashlytics.getInstance().deleteUnsentReports();
                }
            }
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enable);
        } catch(Exception e) {
        }
    }

    public static void test() {
        // Throws on purpose so a crash can be produced to check that Crashlytics reporting works.
        throw new RuntimeException("Test Crash");
    }

    public static void logException(Throwable t) {
        try {
            FirebaseCrashlytics.getInstance().recordException(t);
        } catch(Exception e) {
        }
    }

    /**
     * Attaches the given name as the "Activity" custom key, so later crash reports carry it.
     */
    public static void setActivity(String activity)
    {
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("Activity", activity);
        } catch(Exception e) {
        }
    }

    /**
     * Stores the given id under the "DeviceID" custom key on crash reports.
     */
    public static void setDeviceID(String androidId)
    {
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("DeviceID", androidId);
        } catch(Exception e) {
        }
    }

    public static void setUserIdentifier(String userIdentifier)
    {
        try {
            FirebaseCrashlytics.getInstance().setUserId(userIdentifier);
        } catch(Exception e) {
        }
    }
}
