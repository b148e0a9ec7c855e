// Stand-in for the Fyber offer-wall SDK (ad network): every request ends in onAdNotAvailable (no offers).
package com.fyber.requesters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.AdFormat;

public class OfferWallRequester {
    private final RequestCallback callback;
    private String placementId;

    private OfferWallRequester(RequestCallback callback) { this.callback = callback; }

    public static OfferWallRequester create(RequestCallback callback) { return new OfferWallRequester(callback); }
    public OfferWallRequester withPlacementId(String placementId) { this.placementId = placementId; return this; }

    /**
     * Always answers onAdNotAvailable, ignoring the placement id, where the real SDK asks its
     * server.
     */
    public void request(Context context) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { callback.onAdNotAvailable(AdFormat.OFFER_WALL); }
        });
    }
}
