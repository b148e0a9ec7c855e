// Stand-in for the ironSource mediation SDK (ad network, demand-only API): every load ends in a load-failed (no fill) callback.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static String userId;
    private static boolean consent;
    private static final Map<String, String> metaData = new HashMap<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static void setUserId(String id) { userId = id; }
    /**
     * Does nothing in this stub, unlike ironSource, which initializes the SDK for the given ad
     * units here.
     */
    public static void initISDemandOnly(Activity activity, String appKey, AD_UNIT... adUnits) { }
    public static void setConsent(boolean value) { consent = value; }
    public static void setMetaData(String key, String value) { metaData.put(key, value); }
    public static void onResume(Activity activity) { }
    public static void onPause(Activity activity) { }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) { interstitialListener = listener; }
    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) { rewardedVideoListener = listener; }
    /**
     * Always false in this stub; in ironSource it turns true once the instance has loaded an ad.
     */
    public static boolean isISDemandOnlyInterstitialReady(String instanceId) { return false; }
    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) { return false; }

    /**
     * Never requests an ad: the listener, if one is set, only gets a posted no-fill load failure.
     */
    public static void loadISDemandOnlyInterstitial(final String instanceId) {
        final ISDemandOnlyInterstitialListener l = interstitialListener;
        if (l != null) post(new Runnable() { @Override public void run() { l.onInterstitialAdLoadFailed(instanceId, IronSourceError.noFill()); } });
    }

    public static void loadISDemandOnlyRewardedVideo(final String instanceId) {
        final ISDemandOnlyRewardedVideoListener l = rewardedVideoListener;
        if (l != null) post(new Runnable() { @Override public void run() { l.onRewardedVideoAdLoadFailed(instanceId, IronSourceError.noFill()); } });
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        final ISDemandOnlyInterstitialListener l = interstitialListener;
        if (l != null) post(new Runnable() { @Override public void run() { l.onInterstitialAdShowFailed(instanceId, IronSourceError.noAdsToShow()); } });
    }

    public static void showISDemandOnlyRewardedVideo(final String instanceId) {
        final ISDemandOnlyRewardedVideoListener l = rewardedVideoListener;
        if (l != null) post(new Runnable() { @Override public void run() { l.onRewardedVideoAdShowFailed(instanceId, IronSourceError.noAdsToShow()); } });
    }
}
