// Stand-in for Unity Ads (ad network): initialization completes, every load ends in onUnityAdsFailedToLoad (no fill).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }
    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }
    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR }
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static boolean initialized;

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /**
     * Ignores the context, game ID, test mode and per-placement flag and never fails, unlike Unity
     * Ads, which can call onInitializationFailed.
     */
    public static void initialize(Context context, String gameId, boolean testMode, boolean enablePerPlacementLoad,
                                  final IUnityAdsInitializationListener listener) {
        initialized = true;
        if (listener != null) post(new Runnable() { @Override public void run() { listener.onInitializationComplete(); } });
    }

    public static boolean isInitialized() { return initialized; }
    public static String getVersion() { return "stand-in"; }
    public static boolean isReady(String placementId) { return false; }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        if (listener == null) return;
        post(new Runnable() { @Override public void run() {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for placement " + placementId);
        } });
    }

    /**
     * Always fails with NOT_READY, whereas Unity Ads plays a loaded ad.
     */
    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener listener) {
        if (listener == null) return;
        post(new Runnable() { @Override public void run() {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
        } });
    }
}
