// Stand-in for the Fyber Marketplace (Inneractive) SDK (ad network): initialization succeeds; no ads are served.
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InneractiveAdManager {
    private static String userId, usPrivacyString;
    private static boolean gdprConsent;

    /**
     * Reports SUCCESSFULLY for any app id, unlike the real SDK, which can report INVALID_APP_ID or
     * FAILED.
     */
    public static void initialize(Context context, String appId, final OnFyberMarketplaceInitializedListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                listener.onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY);
            }
        });
    }

    public static void setUserId(String id) { userId = id; }
    public static String getVersion() { return "stand-in"; }
    public static void setGdprConsent(boolean consent) { gdprConsent = consent; }
    public static void setUSPrivacyString(String value) { usPrivacyString = value; }
}
