/*
 * Tracks which activities and fragments are still live, in two static synchronized lists shared by
 * every callback, so code finishing a network call can ask isCanceled before touching its screen.
 * Screens register when ready and unregister when going away, and anything never registered counts
 * as canceled. Subclasses still supply onSuccess and onFailure.
 */
package com.melbevo.garrolin.core.clientinterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NetworkCallback<T> implements NetworkCallbackInterface<T> {

    /**
     * Duplicates are kept and remove drops one match, so a screen registered twice needs two
     * unregister calls before isCanceled returns true.
     */
    private final static List<FragmentActivity> registeredActivities = Collections.synchronizedList(new ArrayList<FragmentActivity>());
    private final static List<Fragment> registeredFragments = Collections.synchronizedList(new ArrayList<Fragment>());

    public static void register(final FragmentActivity activity) {
        registeredActivities.add(activity);
    }

    public static void unregister(final FragmentActivity activity) {
        registeredActivities.remove(activity);
    }

    public static boolean isCanceled(final FragmentActivity activity) {
        return !registeredActivities.contains(activity);
    }

    public static void register(final Fragment fragment) {
        registeredFragments.add(fragment);
    }

    public static void unregister(final Fragment fragment) {
        registeredFragments.remove(fragment);
    }

    public static boolean isCanceled(final Fragment fragment) {
        return !registeredFragments.contains(fragment);
    }

}
