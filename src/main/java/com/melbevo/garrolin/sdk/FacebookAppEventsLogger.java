/*
 * Sends a named event to Facebook's app event logger, using the core application instance as
 * context, and writes each name to the debug log.
 */
package com.melbevo.garrolin.sdk;

import com.facebook.AppEventsLogger;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.JRGLog;

public class FacebookAppEventsLogger
{

    private final static String TAG = FacebookAppEventsLogger.class.getSimpleName ();

    public static void logEvent (String eventName)
    {

        // A fresh logger is created on every call.
        AppEventsLogger logger = AppEventsLogger.newLogger (GarrolinCore.getInstance ());

        logger.logEvent (eventName);

        JRGLog.d (TAG, eventName);
    }

    public class FacebookAppEventsConstants
    {
        public static final String EVENT_NAME_PLAYED_SCRATCH_CARD = "fb_mobile_played_scratch_card";
    }

}
