package com.selnotix.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the tracker's session when the app comes to the foreground (an activity resumes) and when
 * it leaves it (an activity pauses), with the time of the change.
 */
class Callback implements Application.ActivityLifecycleCallbacks {
    private final EventTracker tracker;

    Callback(EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (tracker.getSession() != null) {
            tracker.getSession().onEnterForeground(tracker.getCurrentTimeMillis());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (tracker.getSession() != null) {
            tracker.getSession().onExitForeground(tracker.getCurrentTimeMillis());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
