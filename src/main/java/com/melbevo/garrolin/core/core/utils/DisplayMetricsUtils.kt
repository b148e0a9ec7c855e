/*
 * Fills a DisplayMetrics object that the caller supplies with the metrics of a display. Each
 * overload steps one level down, from an Activity to its Window, then to its WindowManager, then
 * to that manager's default Display. Every non-deprecated overload returns the instance it was
 * given, and on a null argument it returns it unchanged. Only the Display overload writes into it.
 * The deprecated no-argument overload ignores any window and reads the shared system Resources
 * instead.
 */
package com.melbevo.garrolin.core.core.utils

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.Display
import android.view.Window
import android.view.WindowManager

object DisplayMetricsUtils {

    private val TAG = DisplayMetricsUtils::class.java.simpleName

    @JvmStatic
    @Deprecated(
        message = "Resources.getSystem() returns a global shared Resources object that provides access to only system resources (no application resources), " +
                "is not configured for the current screen (can not use dimension units, does not change based on orientation, etc), and is not affected by Runtime Resource Overlay. " +
                "Use DisplayMetricsUtils.getDisplayMetrics(Activity, DisplayMetrics), " +
                "DisplayMetricsUtils.getDisplayMetrics(Window, DisplayMetrics), " +
                "DisplayMetricsUtils.getDisplayMetrics(WindowManager, DisplayMetrics)} " +
                "or DisplayMetricsUtils.getDisplayMetrics(Display, DisplayMetrics)} instead.",
        replaceWith = ReplaceWith(
            "DisplayMetricsUtils.getDisplayMetrics(Activity, DisplayMetrics)",
            imports = ["com.melbevo.garrolin.core.core.utils.DisplayMetricsUtils"]
        ),
    )
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun getDisplayMetrics(
        activity: Activity?,
        displayMetrics: DisplayMetrics
    ): DisplayMetrics =
        if (activity != null) {
            // Delegates instead of reading the display here, so all lookups end in the single
            // Display overload that writes the values.
            getDisplayMetrics(activity.window, displayMetrics)
        } else {
            // A null activity hands back the caller's object with whatever values it already held.
            displayMetrics
        }

    @JvmStatic
    fun getDisplayMetrics(
        window: Window?,
        displayMetrics: DisplayMetrics
    ): DisplayMetrics =
        if (window != null) {
            getDisplayMetrics(window.windowManager, displayMetrics)
        } else {
            displayMetrics
        }

    @JvmStatic
    fun getDisplayMetrics(
        windowManager: WindowManager?,
        displayMetrics: DisplayMetrics
    ): DisplayMetrics =
        @Suppress("DEPRECATION")
        if (windowManager != null) getDisplayMetrics(
            windowManager.defaultDisplay,
            displayMetrics
        ) else { displayMetrics }

    @JvmStatic
    fun getDisplayMetrics(
        display: Display?,
        displayMetrics: DisplayMetrics
    ): DisplayMetrics {
        if (display == null) {
            return displayMetrics
        }
        // getMetrics writes into the passed object in place, so the returned reference is the same
        // instance the caller passed in.
        display.getMetrics(displayMetrics)
        return displayMetrics
    }

}
