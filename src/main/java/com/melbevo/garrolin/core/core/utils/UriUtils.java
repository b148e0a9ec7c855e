package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melbevo.garrolin.core.utils.JRGLog;

/**
 * Opens a link (web page, store page, another app, or one of the app's own jrg:// deep links) in
 * whatever activity handles it.
 */
public class UriUtils {
    private static final String TAG = UriUtils.class.getSimpleName();

    public interface ActivityNotFoundExceptionListener {
        void onActivityNotFoundException(ActivityNotFoundException e);
    }

    public static boolean launchUri(Activity activity, String uri) {
        return launchUri(activity, uri, null);
    }

    public static boolean launchUri(Activity activity, Uri uri) {
        return launch(activity, uri, null, null);
    }

    /**
     * Started for a result under requestCode.
     */
    public static boolean launchUri(Activity activity, String uri, int requestCode) {
        return !TextUtils.isEmpty(uri) && launch(activity, Uri.parse(uri), requestCode, null);
    }

    /**
     * False when the link is empty, the activity is gone or nothing handles the link; in the last
     * case the listener is told.
     */
    public static boolean launchUri(Activity activity, String uri, ActivityNotFoundExceptionListener listener) {
        return !TextUtils.isEmpty(uri) && launch(activity, Uri.parse(uri), null, listener);
    }

    private static boolean launch(Activity activity, Uri uri, Integer requestCode, ActivityNotFoundExceptionListener listener) {
        if (activity == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            if (requestCode == null) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            JRGLog.e(TAG, "No activity for " + uri);
            if (listener != null) {
                listener.onActivityNotFoundException(e);
            }
            return false;
        }
    }
}
