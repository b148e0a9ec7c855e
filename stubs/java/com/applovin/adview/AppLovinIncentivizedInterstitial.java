// Stand-in for the AppLovin SDK (ad network): rewarded ads never load (no fill), so no reward is reported.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private final AppLovinSdk sdk;
    private String userIdentifier;

    private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) { this.zoneId = zoneId; this.sdk = sdk; }

    public static AppLovinIncentivizedInterstitial create(Context context) { return new AppLovinIncentivizedInterstitial(null, AppLovinSdk.getInstance(context)); }
    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) { return new AppLovinIncentivizedInterstitial(zoneId, sdk); }

    public String getZoneId() { return zoneId; }
    public void setUserIdentifier(String userIdentifier) { this.userIdentifier = userIdentifier; }
    public boolean isAdReadyToDisplay() { return false; }
    public void preload(AppLovinAdLoadListener listener) { sdk.getAdService().loadNextAdForZoneId(zoneId, listener); }
    // Nothing is ever preloaded, so showing does nothing, as the SDK does without a ready ad.
    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener videoListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) { }
}
