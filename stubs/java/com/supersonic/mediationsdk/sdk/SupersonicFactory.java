// Stand-in for the Supersonic mediation SDK (ad network): inits succeed, loads fail (no fill), nothing is ever available.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.supersonic.mediationsdk.logger.SupersonicError;

public class SupersonicFactory {
    private static Supersonic instance;

    public static synchronized Supersonic getInstance() {
        if (instance == null) instance = new StandIn();
        return instance;
    }

    private static class StandIn implements Supersonic {
        private InterstitialListener interstitialListener;
        private RewardedVideoListener rewardedVideoListener;

        private void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

        @Override public void setInterstitialListener(InterstitialListener listener) { interstitialListener = listener; }
        @Override public void setRewardedVideoListener(RewardedVideoListener listener) { rewardedVideoListener = listener; }

        /**
         * Ignores the activity, app key and user ID and reports success whenever a listener is
         * set, whereas the real SDK can report onInterstitialInitFailed.
         */
        @Override public void initInterstitial(Activity activity, String appKey, String userId) {
            final InterstitialListener l = interstitialListener;
            if (l != null) post(new Runnable() { @Override public void run() { l.onInterstitialInitSuccess(); } });
        }

        @Override public void initRewardedVideo(Activity activity, String appKey, String userId) {
            final RewardedVideoListener l = rewardedVideoListener;
            if (l != null) post(new Runnable() { @Override public void run() {
                l.onRewardedVideoInitSuccess();
                l.onVideoAvailabilityChanged(false);
            } });
        }

        @Override public void loadInterstitial() {
            final InterstitialListener l = interstitialListener;
            if (l != null) post(new Runnable() { @Override public void run() { l.onInterstitialLoadFailed(SupersonicError.noFill()); } });
        }

        /**
         * Both checks always return false here, whereas the real SDK returns true once an ad has
         * loaded.
         */
        @Override public boolean isInterstitialReady() { return false; }
        @Override public boolean isRewardedVideoAvailable() { return false; }

        @Override public void showInterstitial(String placementName) {
            final InterstitialListener l = interstitialListener;
            if (l != null) post(new Runnable() { @Override public void run() { l.onInterstitialShowFailed(SupersonicError.noAdsToShow()); } });
        }

        @Override public void showRewardedVideo(String placementName) {
            final RewardedVideoListener l = rewardedVideoListener;
            if (l != null) post(new Runnable() { @Override public void run() { l.onRewardedVideoShowFail(SupersonicError.noAdsToShow()); } });
        }

        @Override public void onResume(Activity activity) { }
        @Override public void onPause(Activity activity) { }
    }
}
