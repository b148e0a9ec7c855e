// Stand-in for the display.io SDK (ad network).
package com.brandio.ads.listeners;

import com.brandio.ads.ads.Ad;

public interface AdEventListener {
    void onShown(Ad ad);
    void onFailedToShow(Ad ad);
    void onClicked(Ad ad);
    void onClosed(Ad ad);
    void onAdCompleted(Ad ad);
}
