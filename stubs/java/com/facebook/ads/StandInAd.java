// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs): the shared base of the stand-in ads; every load ends in onError(NO_FILL) on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class StandInAd implements Ad {
    private final String placementId;
    private boolean destroyed;

    StandInAd(String placementId) { this.placementId = placementId; }

    @Override public String getPlacementId() { return placementId; }
    @Override public boolean isAdInvalidated() { return destroyed; }
    @Override public void destroy() { destroyed = true; }
    public boolean isAdLoaded() { return false; }

    void reportNoFill(final AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { listener.onError(StandInAd.this, AdError.NO_FILL); }
        });
    }

    public static class LoadAdConfig<L extends AdListener> {
        final L listener;
        LoadAdConfig(L listener) { this.listener = listener; }
    }
}
