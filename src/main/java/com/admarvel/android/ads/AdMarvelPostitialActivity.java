/*
 * Activity subclass whose only addition is construction timing for the "com.admarvel" SDK. The
 * public constructor delegates to the private one, which begins a measurement when that SDK is
 * enabled, and then logs and stops it.
 */
package com.admarvel.android.ads;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdMarvelPostitialActivity extends AdMarvelActivity {

    public AdMarvelPostitialActivity() {
        this(StartTimeStats.getInstance());
        // Stopping here, after the delegated constructor returns, makes the measured span cover
        // the whole superclass construction.
        Logger.d("OperaMediaworksAd|SafeDK: Execution> Lcom/admarvel/android/ads/AdMarvelPostitialActivity;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/admarvel/android/ads/AdMarvelPostitialActivity;-><init>()V");
    }

    // SafeDK start-time measurement; the measurement result does not affect construction.
    private AdMarvelPostitialActivity(StartTimeStats stats) {
        super();
        Logger.d("OperaMediaworksAd|SafeDK: Execution> Lcom/admarvel/android/ads/AdMarvelPostitialActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.admarvel|Lcom/admarvel/android/ads/AdMarvelPostitialActivity;-><init>()V");
    }

}
