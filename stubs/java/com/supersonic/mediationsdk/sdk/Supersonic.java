// Stand-in for the Supersonic mediation SDK (ad network).
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

public interface Supersonic {
    void setInterstitialListener(InterstitialListener listener);
    void setRewardedVideoListener(RewardedVideoListener listener);
    void initInterstitial(Activity activity, String appKey, String userId);
    void initRewardedVideo(Activity activity, String appKey, String userId);
    void loadInterstitial();
    boolean isInterstitialReady();
    boolean isRewardedVideoAvailable();
    void showInterstitial(String placementName);
    void showRewardedVideo(String placementName);
    void onResume(Activity activity);
    void onPause(Activity activity);
}
