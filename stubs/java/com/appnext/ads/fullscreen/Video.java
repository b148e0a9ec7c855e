// Stand-in for the Appnext SDK (ad network): full-screen videos never load; loadAd reports adError("No Ads").
package com.appnext.ads.fullscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

public abstract class Video {
    public static final String NO_ADS = "No Ads";

    private final String placementId;
    private String orientation, videoLength;
    private OnAdError onAdError;

    protected Video(Context context, String placementId) { this.placementId = placementId; }

    public void setOrientation(String orientation) { this.orientation = orientation; }
    public void setVideoLength(String videoLength) { this.videoLength = videoLength; }
    /**
     * This stub drops the clicked, closed, loaded, opened and video-ended callbacks, which Appnext
     * calls on each event, and its showAd shows nothing.
     */
    public void setOnAdClickedCallback(OnAdClicked callback) { }
    public void setOnAdClosedCallback(OnAdClosed callback) { }
    public void setOnAdErrorCallback(OnAdError callback) { onAdError = callback; }
    public void setOnAdLoadedCallback(OnAdLoaded callback) { }
    public void setOnAdOpenedCallback(OnAdOpened callback) { }
    public void setOnVideoEndedCallback(OnVideoEnded callback) { }
    public boolean isAdLoaded() { return false; }
    public void showAd() { }

    public void loadAd() {
        final OnAdError callback = onAdError;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { callback.adError(NO_ADS); }
        });
    }
}
