/*
 * Hooks into every activity's lifecycle through the Application callbacks: each callback logs the
 * event and forwards it as an analytics event, but only for MelbeVoActivity and
 * ScratchGameActivity. Created, started and resumed also record the activity's simple class name
 * with AppCenterUtils and CrashlyticsUtils. For GarrolinBaseFragmentActivity subclasses, those
 * same three steps pin the font scale to 1. Resume and pause bracket a transition timer on the
 * GarrolinCore singleton, and creation adds the keep-screen-on flag when FE_WAKE_LOCK is on.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.game.ScratchGameActivity;

public class GarrolinActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public GarrolinActivityLifecycleCallbacks() {
        super();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        JRGLog.d(activity.getClass().getSimpleName(), "onActivityCreated");
        tagActivityLifecycleEvent(activity, "onCreate");
        // Set again on start and resume, so the recorded name follows whichever activity most
        // recently came to the foreground, including one returning from the back stack.
        AppCenterUtils.setActivity(activity.getClass().getSimpleName());
        CrashlyticsUtils.setActivity(activity.getClass().getSimpleName());
        // Reapplied on start and resume, so the fixed scale is restored each time the activity
        // comes back, not only when it is created.
        updateFontScaleConfiguration(activity);
        addFlagKeepScreenOn(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        JRGLog.d(activity.getClass().getSimpleName(), "onActivityStarted");
        tagActivityLifecycleEvent(activity, "onStart");
        AppCenterUtils.setActivity(activity.getClass().getSimpleName());
        CrashlyticsUtils.setActivity(activity.getClass().getSimpleName());
        updateFontScaleConfiguration(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        JRGLog.d(activity.getClass().getSimpleName(), "onActivityResumed");
        tagActivityLifecycleEvent(activity, "onResume");
        // Started on each resume and stopped on each pause, so the pair brackets the time an
        // activity is in the foreground.
        GarrolinCore.getInstance().startActivityTransitionTimer();
        AppCenterUtils.setActivity(activity.getClass().getSimpleName());
        CrashlyticsUtils.setActivity(activity.getClass().getSimpleName());
        updateFontScaleConfiguration(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        JRGLog.d(activity.getClass().getSimpleName(), "onActivityPaused");
        tagActivityLifecycleEvent(activity, "onPause");
        GarrolinCore.getInstance().stopActivityTransitionTimer();

    }

    @Override
    public void onActivityStopped(Activity activity) {
        JRGLog.d(activity.getClass().getSimpleName(), "onActivityStopped");
        tagActivityLifecycleEvent(activity, "onStop");

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        JRGLog.d(activity.getClass().getSimpleName(), "onActivitySaveInstanceState");
        tagActivityLifecycleEvent(activity, "onSaveInstanceState");

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        JRGLog.d(activity.getClass().getSimpleName(), "onActivityDestroyed");
        tagActivityLifecycleEvent(activity, "onDestroy");
    }

    /**
     * Sends the lifecycle step under the activity's simple class name, for example "onResume" for
     * a resumed ScratchGameActivity; the extra argument is always null.
     */
    private void tagActivityLifecycleEvent(Activity activity, String method_name) {
        // Only MelbeVoActivity and ScratchGameActivity instances send lifecycle events. Other
        // activities are only logged.
        if(activity instanceof MelbeVoActivity || activity instanceof ScratchGameActivity){
            EventHandler.getInstance().tagActivityLifecycleEvent(activity.getClass().getSimpleName(),
                    method_name, null);
        }
    }

    /**
     * Forces fontScale to 1 and sets scaledDensity equal to density, so sp sizes render like dp
     * sizes whatever the user's text size. With density 3.0 and a user scale of 1.3, scaledDensity
     * becomes 3.0 instead of 3.9. Any exception is printed and ignored.
     */
    private void updateFontScaleConfiguration(Activity activity){
        if(activity instanceof GarrolinBaseFragmentActivity) {
            try {
                Configuration configuration = activity.getResources().getConfiguration();
                configuration.fontScale = 1f;

                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                metrics.scaledDensity = configuration.fontScale * metrics.density;
                activity.getBaseContext().getResources().updateConfiguration(configuration, metrics);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only from onActivityCreated, and nothing in this class clears the flag, so a later
     * change to FE_WAKE_LOCK only affects activities created afterwards. An exception while
     * reading the variable is printed and the flag is not added.
     */
    private void addFlagKeepScreenOn(Activity activity){
        if(activity instanceof GarrolinBaseFragmentActivity) {
            try {
                if (LeanplumVariables.FE_WAKE_LOCK.value()) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
