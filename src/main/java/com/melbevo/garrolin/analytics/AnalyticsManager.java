/*
 * Supplies one shared AnalyticsManager, created lazily on first request. Its setup and
 * event-logging methods accept an application, an AnalyticsManagerObject and event maps but do
 * nothing with them.
 */
package com.melbevo.garrolin.analytics;

import android.app.Application;

import java.util.Map;

/**
 * Singleton entry point for analytics; initialization and event logging are no-ops here.
 */
public class AnalyticsManager {

    private static final String TAG = AnalyticsManager.class.getSimpleName();

    private static volatile AnalyticsManager mInstance = null;

    public static AnalyticsManager getInstance() {
        if (mInstance == null) {
            synchronized (AnalyticsManager.class) {
                // Rechecked under the class lock so two threads that both saw null still create
                // only one instance.
                if (mInstance == null) {
                    mInstance = new AnalyticsManager();
                }
            }
        }
        return mInstance;
    }

    public void initAnalytics(Application application,
            AnalyticsManagerObject analyticsManagerObject) {

    }

    public void logEvent(String eventName, Map<String, Object> eventParameters) {

    }
}
