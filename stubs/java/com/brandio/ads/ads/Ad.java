// Stand-in for the display.io SDK (ad network): the stand-in never loads an ad.
package com.brandio.ads.ads;

import android.content.Context;

import com.brandio.ads.exceptions.DioSdkException;
import com.brandio.ads.listeners.AdEventListener;

public abstract class Ad extends AdUnit {
    public abstract void setEventListener(AdEventListener listener);
    public abstract void showAd(Context context) throws DioSdkException;
    public abstract String getActivityType();
    public abstract String getAdvertiserClickUrl();
    public abstract String getAdvertiserName();
    public abstract boolean isBanner();
    public abstract boolean isImpressed();
    public abstract boolean isInfeed();
    public abstract boolean isInterscroller();
    public abstract boolean isInterstitial();
    public abstract boolean isLoaded();
    public abstract boolean isRewardedVideo();
    public abstract boolean isWatermarNeeded();
    public abstract String getPlacementId();
    public abstract String getPlacementType();
}
