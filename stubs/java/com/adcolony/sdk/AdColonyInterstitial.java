// Stand-in for the AdColony SDK (ad network, app-facing API): the stand-in never fills a request, so no instance is handed out by it.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColonyInterstitial {
    private final String zoneId;
    private AdColonyInterstitialListener listener;

    AdColonyInterstitial(String zoneId) { this.zoneId = zoneId; }

    public String getZoneID() { return zoneId; }
    public void setListener(AdColonyInterstitialListener listener) { this.listener = listener; }
    public boolean isExpired() { return true; }

    // An expired ad cannot be shown; the listener hears it expired.
    public boolean show() {
        final AdColonyInterstitialListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { l.onExpiring(AdColonyInterstitial.this); }
        });
        return false;
    }
}
