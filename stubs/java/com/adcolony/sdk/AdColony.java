// Stand-in for the AdColony SDK (ad network, app-facing API): configure succeeds; every interstitial request ends in onRequestNotFilled.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {
    private static AdColonyAppOptions appOptions;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        appOptions = options;
        return true;
    }

    public static AdColonyAppOptions getAppOptions() { return appOptions; }

    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        if (listener == null) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { listener.onRequestNotFilled(new AdColonyZone(zoneId)); }
        });
        return true;
    }
}
