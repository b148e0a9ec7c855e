/*
 * Receives interstitial events from the Google Mobile Ads SDK and drives the AdMobStep passed to
 * its constructor: a loaded ad is shown, a close completes the step, and a load failure reports no
 * fill. Each override first runs AdListener's own method through a static safedk_ wrapper, which
 * calls a private super$ bridge inside StartTimeStats timing and skips it when DexBridge reports
 * "com.google.ads" disabled. The override then logs, calls onStepHandlerAdResponse and tags events
 * on the step, changing step state only while fireStepAction is false. It reads the step's
 * interstitialAd and fireStepAction fields directly, so it relies on staying in the step's
 * package.
 */
package com.melbevo.garrolin.core.core.steps;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class AdMobStepAdListener extends AdListener {
    /**
     * The step that every callback reports to; it is fixed at construction.
     */
    final AdMobStep adMobStep;

    AdMobStepAdListener(AdMobStep adMobStep) {
        this.adMobStep = adMobStep;
    }

    @Override
    public void onAdClosed() {
        safedk_AdListener_onAdClosed_f199b595dc8074e75a5ef389549db80b(this);
        JRGLog.d(AdMobStep.TAG, "Ad Closed");
        adMobStep.onStepHandlerAdResponse();
        adMobStep.tagAdCompleteEvent(true, "", "", "onAdClosed", null, null);
        // An interstitial close always completes the step and never cancels it, because there is
        // no reward to check.
        if (!adMobStep.fireStepAction) {
            adMobStep.fireStepComplete(false);
        }
    }

    @Override
    public void onAdOpened() {
        safedk_AdListener_onAdOpened_844e8acbbb157d8f02b1e8f4ce11ddd0(this);
        JRGLog.d(AdMobStep.TAG, "Ad Opened");
        adMobStep.onStepHandlerAdResponse();
        adMobStep.tagAdStartEvent(true, "", "", "", null, null);
        if (adMobStep.fireStepAction) ;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        safedk_AdListener_onAdFailedToLoad_222c11ec449d3adcac882848f6693773(this, errorCode);
        JRGLog.d(AdMobStep.TAG, "Ad Failed To Load");
        adMobStep.onStepHandlerAdResponse();
        // Passes rewarder=false, so no response event is tagged and only no fill is reported.
        if (!adMobStep.fireStepAction) {
            adMobStep.handleAdMobAdFailedToLoad(errorCode, false);
        }
    }

    @Override
    public void onAdLoaded() {
        safedk_AdListener_onAdLoaded_a6d84ae72fb8d7650b7108fd02c78fd1(this);
        JRGLog.d(AdMobStep.TAG, "Ad Loaded");
        adMobStep.onStepHandlerAdResponse();
        if (!adMobStep.fireStepAction) {
            // interstitialAd is read from the step when the callback runs. If isLoaded reports
            // false, including when the SDK is disabled, the step completes without showing the
            // ad.
            if (safedk_InterstitialAd_isLoaded_1078f352879897841f5799b566cc105c(adMobStep.interstitialAd)) {
                adMobStep.tagAdResponseEvent(true, "", "", Utils.stopTimer(), "", null, null);
                safedk_InterstitialAd_show_ca828b149efe8ca4e9365f630f100ba1(adMobStep.interstitialAd);
            } else {
                adMobStep.fireStepComplete(false);
            }
        }
    }

    /**
     * Casts to AdMobStepAdListener to reach the private bridge, so passing any other AdListener
     * throws ClassCastException; the same holds for the three wrappers that follow.
     */
    public static void safedk_AdListener_onAdClosed_f199b595dc8074e75a5ef389549db80b(AdListener listener) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdListener;->onAdClosed()V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdListener;->onAdClosed()V");
        ((AdMobStepAdListener) listener).super$onAdClosed();
        instance.stopMeasure("Lcom/google/android/gms/ads/AdListener;->onAdClosed()V");
    }

    public static void safedk_AdListener_onAdFailedToLoad_222c11ec449d3adcac882848f6693773(AdListener listener, int errorCode) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdListener;->onAdFailedToLoad(I)V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdListener;->onAdFailedToLoad(I)V");
        ((AdMobStepAdListener) listener).super$onAdFailedToLoad(errorCode);
        instance.stopMeasure("Lcom/google/android/gms/ads/AdListener;->onAdFailedToLoad(I)V");
    }

    public static void safedk_AdListener_onAdLoaded_a6d84ae72fb8d7650b7108fd02c78fd1(AdListener listener) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdListener;->onAdLoaded()V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdListener;->onAdLoaded()V");
        ((AdMobStepAdListener) listener).super$onAdLoaded();
        instance.stopMeasure("Lcom/google/android/gms/ads/AdListener;->onAdLoaded()V");
    }

    public static void safedk_AdListener_onAdOpened_844e8acbbb157d8f02b1e8f4ce11ddd0(AdListener listener) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdListener;->onAdOpened()V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdListener;->onAdOpened()V");
        ((AdMobStepAdListener) listener).super$onAdOpened();
        instance.stopMeasure("Lcom/google/android/gms/ads/AdListener;->onAdOpened()V");
    }

    /**
     * Returns false when the SDK is disabled, which sends onAdLoaded straight to completing the
     * step.
     */
    public static boolean safedk_InterstitialAd_isLoaded_1078f352879897841f5799b566cc105c(InterstitialAd interstitialAd) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/InterstitialAd;->isLoaded()Z");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/InterstitialAd;->isLoaded()Z");
        boolean result = interstitialAd.isLoaded();
        instance.stopMeasure("Lcom/google/android/gms/ads/InterstitialAd;->isLoaded()Z");
        return result;
    }

    /**
     * Does nothing when the SDK is disabled.
     */
    public static void safedk_InterstitialAd_show_ca828b149efe8ca4e9365f630f100ba1(InterstitialAd interstitialAd) {
        Logger.d("AdMob|SafeDK: Call> Lcom/google/android/gms/ads/InterstitialAd;->show()V");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/InterstitialAd;->show()V");
        interstitialAd.show();
        instance.stopMeasure("Lcom/google/android/gms/ads/InterstitialAd;->show()V");
    }

    // Direct calls to the AdListener base implementations
    private void super$onAdClosed() {
        super.onAdClosed();
    }

    private void super$onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    private void super$onAdLoaded() {
        super.onAdLoaded();
    }

    private void super$onAdOpened() {
        super.onAdOpened();
    }
}
