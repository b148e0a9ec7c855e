// Stand-in for the AppLovin SDK (ad network): interstitial dialogs that never hold an ad.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new Dialog(sdk);
    }

    private static class Dialog implements AppLovinInterstitialAdDialog {
        private AppLovinAdDisplayListener displayListener;

        Dialog(AppLovinSdk sdk) { }

        @Override public void setAdDisplayListener(AppLovinAdDisplayListener l) { displayListener = l; }
        @Override public void setAdLoadListener(AppLovinAdLoadListener l) { }
        @Override public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener l) { }
        @Override public void setAdClickListener(AppLovinAdClickListener l) { }
        @Override public boolean isAdReadyToDisplay() { return false; }
        // Nothing is ever ready, so there is nothing to show.
        @Override public void show() { }
        // An ad handed in is shown as closed at once.
        @Override public void showAndRender(final AppLovinAd ad) {
            if (displayListener == null) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() { displayListener.adHidden(ad); }
            });
        }
    }
}
