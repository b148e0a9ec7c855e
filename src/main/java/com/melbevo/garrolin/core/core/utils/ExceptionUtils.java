/*
 * Turns a Throwable, Error or Exception into its toString text, or an empty string when given
 * null, so callers need no null check.
 */
package com.melbevo.garrolin.core.core.utils;

public class ExceptionUtils {
    public static String toString(Throwable exception) {
        if (exception != null)
            return exception.toString();
        return "";
    }

    public static String toString(Error error) {
        if (error != null)
            return error.toString();
        return "";
    }

    public static String toString(Exception e) {
        if (e != null)
            return e.toString();
        return "";
    }
}
