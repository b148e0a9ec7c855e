// Stand-in for Firebase Crashlytics: keys, user id and recorded exceptions stay on the device;
// there are never unsent reports to send.
package com.google.firebase.crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * recordException keeps a non-null throwable only while collection is enabled, and
 * didCrashOnPreviousExecution is always false, so callers never see a previous crash.
 */
public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private boolean collectionEnabled = true;
    private String userId;
    private final Map<String, String> customKeys = new HashMap<>();
    private final List<Throwable> recorded = new ArrayList<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public boolean didCrashOnPreviousExecution() {
        return false;
    }

    public Task<Boolean> checkForUnsentReports() {
        return Tasks.forResult(false);
    }

    public void sendUnsentReports() {
    }

    public void deleteUnsentReports() {
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) {
            recorded.add(throwable);
        }
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }
}
