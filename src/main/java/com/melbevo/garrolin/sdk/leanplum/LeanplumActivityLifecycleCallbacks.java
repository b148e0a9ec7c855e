/*
 * One LeanplumActivityHelper is kept per activity, made by getHelper on its first resume, pause or
 * stop and reused for that activity's later ones. The map holds activities weakly, so an entry can
 * also vanish once its activity is collected; onActivityDestroyed drops it at once. Create, start
 * and save-state events are ignored.
 */
package com.melbevo.garrolin.sdk.leanplum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.leanplum.LeanplumActivityHelper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Feeds every activity's resume, pause and stop to its own LeanplumActivityHelper, so Leanplum
 * always knows the activity its in-app messages are shown on.
 */
public class LeanplumActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final Map<Activity, LeanplumActivityHelper> helpers = new WeakHashMap<>();

    private LeanplumActivityHelper getHelper(Activity activity) {
        LeanplumActivityHelper helper = helpers.get(activity);
        // A missing entry, as on the first call or after the weak key was cleared, gets a new
        // helper, so callers never receive null.
        if (helper == null) {
            helper = new LeanplumActivityHelper(activity);
            helpers.put(activity, helper);
        }
        return helper;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        getHelper(activity).onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        getHelper(activity).onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        getHelper(activity).onStop();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        helpers.remove(activity);
    }
}
