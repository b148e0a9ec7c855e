package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Whether an activity can still take UI work (not null, not finishing, not destroyed).
 */
public class ActivityAvailableUtils {
    public static boolean isActivityAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isFragmentActivityAvailable(FragmentActivity fragmentActivity) {
        return isActivityAvailable(fragmentActivity);
    }
}
