package com.melbevo.garrolin.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.melbevo.garrolin.sdk.ironsource.IronSourceUtils

/**
 * Forwards each activity's resume and pause to the ad SDKs that need the host activity's
 * lifecycle. AdManager.manageAds registers one instance on the application.
 */
class AdActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        if (AdManager.adInitConfigIronSource.shouldInitialize()) {
            IronSourceUtils.onResume(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (AdManager.adInitConfigIronSource.shouldInitialize()) {
            IronSourceUtils.onPause(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
