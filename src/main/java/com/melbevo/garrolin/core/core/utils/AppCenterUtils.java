package com.melbevo.garrolin.core.core.utils;

import android.app.Application;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.CustomProperties;
import com.microsoft.appcenter.crashes.Crashes;

/**
 * Thin wrappers over App Center. Every method except test swallows its exceptions, so reporting
 * never fails the caller.
 */
public class AppCenterUtils {

    public static void init(final Application app) {
        // Do nothing
    }

    public static void test() {
        // Crashes the app on purpose to exercise crash reporting.
        Crashes.generateTestCrash();
    }

    /**
     * logs an exception caught in a try statement.
     * This will push the exception out to the Microsoft servers, along with the current
     * app state
     *
     * @param e expcetion to log
     */
    public static void logException(final Throwable e) {
        try {
            Crashes.trackError(e);
        } catch (Exception exception) {
            // Nothing
        }
    }

    /**
     * sets the current activity being used at the time of logging the crash
     *
     * @param activity current activity to use
     */
    public static void setActivity(final String activity) {
        try {
            // Builds a fresh property set holding this single key; setDeviceID does the same for
            // its own key.
            CustomProperties customProperties = new CustomProperties();
            customProperties.set("Activity", activity);
            AppCenter.setCustomProperties(customProperties);
        } catch (Exception exception) {
            // Do nothing
        }
    }

    /**
     * sets the device ID as a property to be logged with the current crash
     *
     * @param deviceId current deviceID used
     */
    public static void setDeviceID(final String deviceId) {
        try {
            CustomProperties customProperties = new CustomProperties();
            customProperties.set("DeviceID", deviceId);
            AppCenter.setCustomProperties(customProperties);
        } catch (Exception exception) {
            // Do nothing
        }
    }

    /**
     * sets the App Center user identifier
     *
     * @param userIdentifier customId of the user
     */
    public static void setUserIdentifier(final String userIdentifier) {
        try {
            AppCenter.setUserId(userIdentifier);
        } catch (Exception exception) {
            // Do nothing
        }
    }


}
