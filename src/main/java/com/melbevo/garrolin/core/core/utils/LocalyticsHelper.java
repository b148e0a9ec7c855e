// Stand-in for the Localytics analytics session helper: the service is gone, so it only logs the session's opens, closes and tagged events.
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.os.Bundle;

import com.melbevo.garrolin.core.utils.JRGLog;

/**
 * Follows one activity's session (created, resumed, paused) and tags events in it.
 */
public class LocalyticsHelper {
    private static final String TAG = LocalyticsHelper.class.getSimpleName();

    private final String screenName;

    public LocalyticsHelper(Activity activity) {
        this.screenName = activity.getClass().getSimpleName();
    }

    public void onCreate(Bundle savedInstanceState) {
        JRGLog.d(TAG, "onCreate " + screenName);
    }

    public void onResume() {
        JRGLog.d(TAG, "session open " + screenName);
    }

    public void onPause() {
        JRGLog.d(TAG, "session close " + screenName);
    }

    /**
     * A refer-a-friend share through the given channel (Facebook, Twitter, Email, SMS, ...).
     */
    public void tagRefer(String channel) {
        JRGLog.d(TAG, "Refer " + channel);
    }
}
