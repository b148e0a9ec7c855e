// Stand-in for the AppLovin SDK (ad network): a zone request always ends in no fill, on the main looper.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, final AppLovinAdLoadListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { listener.failedToReceiveAd(AppLovinErrorCodes.NO_FILL); }
        });
    }
}
