// Stand-in for the Verizon Ads SDK (ad network, Millennial Media): loads and cache requests end in onError (no fill).
package com.verizon.ads.interstitialplacement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.verizon.ads.ErrorInfo;

public class InterstitialAdFactory {
    public static final int ERROR_NO_FILL = -1;

    public interface InterstitialAdFactoryListener {
        void onLoaded(InterstitialAdFactory factory, InterstitialAd interstitialAd);
        void onCacheLoaded(InterstitialAdFactory factory, int numRequested, int numReceived);
        void onCacheUpdated(InterstitialAdFactory factory, int cacheSize);
        void onError(InterstitialAdFactory factory, ErrorInfo errorInfo);
    }

    private final String placementId;
    private InterstitialAdFactoryListener listener;

    public InterstitialAdFactory(Context context, String placementId, InterstitialAdFactoryListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setListener(InterstitialAdFactoryListener listener) { this.listener = listener; }
    public int getCacheSize() { return 0; }
    public InterstitialAd loadFromCache(Context context, InterstitialAd.InterstitialAdListener adListener) { return null; }

    /**
     * Unlike the Verizon SDK, both ignore their argument (the ad listener, the number of ads to
     * cache). The no-fill error goes only to the factory listener, posted on the main thread.
     */
    public void load(InterstitialAd.InterstitialAdListener adListener) { reportNoFill(); }
    public void cacheAds(int count) { reportNoFill(); }

    private void reportNoFill() {
        final InterstitialAdFactoryListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                l.onError(InterstitialAdFactory.this, new ErrorInfo(InterstitialAdFactory.class.getName(), "No fill for placement " + placementId, ERROR_NO_FILL));
            }
        });
    }
}
