package com.melbevo.garrolin.core.core.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Null-safe text of a throwable, and logging of caught throwables to the log and the crash
 * reporter.
 */
public class ThrowableUtils {
    private static final String TAG = ThrowableUtils.class.getSimpleName();

    /**
     * The throwable's message, or its class name when it has none; "" for null.
     */
    public static String getMessage(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        String message = throwable.getLocalizedMessage();
        return message == null ? throwable.getClass().getName() : message;
    }

    /**
     * The full stack trace as text; "" for null.
     */
    public static String toString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static void logThrowable(Throwable throwable) {
        logThrowable(throwable, TAG, getMessage(throwable));
    }

    public static void logThrowable(Throwable throwable, String tag, String message) {
        if (throwable == null) {
            return;
        }
        Log.e(tag, message, throwable);
        CrashlyticsUtils.logException(throwable);
    }
}
