// Stand-in for the Google IMA SDK (video ad service): requestAds reports an error event (the VAST response holds no ad) on the main looper.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdsLoader {
    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();

    AdsLoader() { }

    public void addAdsLoadedListener(AdsLoadedListener l) { loadedListeners.add(l); }
    public void removeAdsLoadedListener(AdsLoadedListener l) { loadedListeners.remove(l); }
    public void addAdErrorListener(AdErrorEvent.AdErrorListener l) { errorListeners.add(l); }
    public void removeAdErrorListener(AdErrorEvent.AdErrorListener l) { errorListeners.remove(l); }

    /**
     * Always reports VAST_EMPTY_RESPONSE to the error listeners and never calls the loaded
     * listeners, whatever the request holds, where real IMA fetches or parses the ad response.
     */
    public void requestAds(AdsRequest request) {
        final AdError error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "No ads in the VAST response");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                AdErrorEvent event = new AdErrorEvent() { @Override public AdError getError() { return error; } };
                for (AdErrorEvent.AdErrorListener l : new ArrayList<>(errorListeners)) l.onAdError(event);
            }
        });
    }
}
