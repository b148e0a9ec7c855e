// Stand-in for the Chartboost SDK (ad network): nothing is cached; showRewardedVideo reports didFailToLoadRewardedVideo (no ad found).
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class Chartboost {
    private static ChartboostDelegate delegate;
    private static String customId;

    /**
     * Empty here; Chartboost starts its SDK with these credentials.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) { }
    public static void setCustomId(String id) { customId = id; }
    public static void setDelegate(ChartboostDelegate d) { delegate = d; }
    public static void setImpressionsUseActivities(boolean value) { }
    public static void setLoggingLevel(CBLogging.Level level) { }
    public static void onCreate(Activity activity) { }
    public static void onStart(Activity activity) { }
    public static void onResume(Activity activity) { }
    public static void onPause(Activity activity) { }
    public static void onStop(Activity activity) { }
    public static void onDestroy(Activity activity) { }
    public static boolean onBackPressed() { return false; }
    /**
     * Always false here; Chartboost reports whether a video is cached.
     */
    public static boolean hasRewardedVideo(String location) { return false; }

    public static void showRewardedVideo(final String location) {
        final ChartboostDelegate d = delegate;
        if (d == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { d.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND); }
        });
    }
}
