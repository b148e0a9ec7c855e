// Stand-in for the display.io SDK (ad network).
package com.brandio.ads.listeners;

import com.brandio.ads.AdProvider;
import com.brandio.ads.exceptions.DIOError;

public interface AdRequestListener {
    void onAdReceived(AdProvider adProvider);
    void onNoAds(DIOError error);
}
