// Stand-in for the AdColony 2.x SDK (ad network, com.jirbo): show() finishes the attempt at once, not shown (no fill).
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

public class AdColonyVideoAd extends AdColonyAd {
    private AdColonyAdListener listener;

    public AdColonyVideoAd(String zoneId) { super(zoneId); }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) { this.listener = listener; return this; }

    public void show() {
        final AdColonyAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { l.onAdColonyAdAttemptFinished(AdColonyVideoAd.this); }
        });
    }
}
