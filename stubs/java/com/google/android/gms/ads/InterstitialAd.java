// Stand-in for Google Mobile Ads (AdMob, ad network; the old InterstitialAd API): loadAd ends in onAdFailedToLoad(ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    /**
     * Always false here, while the real ad reports true once a request fills.
     */
    public boolean isLoaded() { return false; }
    public void show() { }

    public void loadAd(AdRequest request) {
        final AdListener l = adListener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { l.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL); }
        });
    }
}
