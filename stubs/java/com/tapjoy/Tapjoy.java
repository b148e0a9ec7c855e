// Stand-in for the Tapjoy SDK (ad network): connect succeeds; every placement request ends in onRequestFailure (no content).
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    private static boolean connected, debugEnabled;
    private static String userId;
    private static final TJPrivacyPolicy privacyPolicy = new TJPrivacyPolicy();

    /**
     * Ignores the context, SDK key and flags and never fails, unlike Tapjoy, which can call
     * onConnectFailure.
     */
    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, final TJConnectListener listener) {
        connected = true;
        if (listener != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { listener.onConnectSuccess(); }
        });
        return true;
    }

    public static boolean isConnected() { return connected; }
    public static void setDebugEnabled(boolean enabled) { debugEnabled = enabled; }
    public static void setUserID(String id) { userId = id; }
    public static void setActivity(Activity activity) { }
    public static TJPrivacyPolicy getPrivacyPolicy() { return privacyPolicy; }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
