// Stand-in for the Leanplum SDK activity helper: tracks the resumed activity and runs queued
// actions once one is active.
package com.leanplum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class LeanplumActivityHelper {
    private static Activity currentActivity;
    private static boolean isActive;
    private static boolean callbacksEnabled;
    private static final List<Runnable> pendingActions = new ArrayList<>();

    private final Activity activity;

    public LeanplumActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onResume() {
        currentActivity = activity;
        isActive = true;
        runPendingActions();
    }

    public void onPause() {
        if (currentActivity == activity) {
            isActive = false;
        }
    }

    public void onStop() {
        if (currentActivity == activity && !isActive) {
            currentActivity = null;
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void enableLifecycleCallbacks(Application app) {
        if (callbacksEnabled || app == null) {
            return;
        }
        callbacksEnabled = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { new LeanplumActivityHelper(a).onResume(); }
            @Override public void onActivityPaused(Activity a) { new LeanplumActivityHelper(a).onPause(); }
            @Override public void onActivityStopped(Activity a) { new LeanplumActivityHelper(a).onStop(); }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (currentActivity == a) {
                    currentActivity = null;
                    isActive = false;
                }
            }
        });
    }

    /**
     * Runs the action now when an activity is in front, otherwise when the next one resumes.
     */
    public static void queueActionUponActive(Runnable action) {
        if (isActive && currentActivity != null && !currentActivity.isFinishing()) {
            action.run();
        } else {
            synchronized (pendingActions) {
                pendingActions.add(action);
            }
        }
    }

    private static void runPendingActions() {
        List<Runnable> actions;
        synchronized (pendingActions) {
            actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
