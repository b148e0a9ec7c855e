// Stand-in for the AppLovin SDK (ad network).
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public interface AppLovinInterstitialAdDialog {
    void setAdDisplayListener(AppLovinAdDisplayListener listener);
    void setAdLoadListener(AppLovinAdLoadListener listener);
    void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener);
    void setAdClickListener(AppLovinAdClickListener listener);
    boolean isAdReadyToDisplay();
    void show();
    void showAndRender(AppLovinAd ad);
}
