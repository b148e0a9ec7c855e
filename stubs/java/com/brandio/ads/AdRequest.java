// Stand-in for the display.io SDK (ad network): requestAd reports onNoAds on the main looper.
package com.brandio.ads;

import android.os.Handler;
import android.os.Looper;

import com.brandio.ads.exceptions.DIOError;
import com.brandio.ads.listeners.AdRequestListener;

import java.util.UUID;

public class AdRequest {
    private final String id = UUID.randomUUID().toString();
    private final String placementId;
    private AdRequestListener listener;

    AdRequest(String placementId) { this.placementId = placementId; }

    public String getId() { return id; }
    public String getPlacementId() { return placementId; }
    public void setAdRequestListener(AdRequestListener listener) { this.listener = listener; }
    public AdProvider getAdProvider() { return null; }

    /**
     * Unlike the display.io SDK, which fetches an ad and can call onAdReceived, this stub only
     * ever reports onNoAds.
     */
    public void requestAd() {
        final AdRequestListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { l.onNoAds(new DIOError(DIOError.NO_FILL, "No ads for placement " + placementId)); }
        });
    }
}
