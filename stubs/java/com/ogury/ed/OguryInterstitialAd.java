// Stand-in for the Ogury SDK (ad network): load() ends in onAdError (ad not available), on the main looper.
package com.ogury.ed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ogury.core.OguryError;

public class OguryInterstitialAd {
    private final String adUnitId;
    private OguryInterstitialAdListener listener;

    public OguryInterstitialAd(Context context, String adUnitId) { this.adUnitId = adUnitId; }

    public void setListener(OguryInterstitialAdListener listener) { this.listener = listener; }
    public void setAdImpressionListener(OguryAdImpressionListener listener) { }
    /**
     * Always false in this stub, since no load ever succeeds; in the Ogury SDK it turns true after
     * onAdLoaded.
     */
    public boolean isLoaded() { return false; }

    public void load() { report(new OguryError(OguryError.AD_NOT_AVAILABLE, "No ad available for " + adUnitId)); }
    public void show() { report(new OguryError(OguryError.NO_AD_LOADED, "No ad loaded")); }

    private void report(final OguryError error) {
        final OguryInterstitialAdListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { l.onAdError(error); }
        });
    }
}
