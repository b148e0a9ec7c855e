// Stand-in for Google Mobile Ads (AdMob, ad network; the old rewarded-video API): loadAd ends in onRewardedVideoAdFailedToLoad (no fill); never rewards.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd() { }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }
    public boolean isLoaded() { return false; }
    public void show() { }

    public void loadAd(String adUnitId, AdRequest request) {
        final RewardedVideoAdListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { l.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL); }
        });
    }
}
