// Stand-in for the display.io SDK (ad network).
package com.brandio.ads.listeners;

import com.brandio.ads.ads.Ad;
import com.brandio.ads.exceptions.DIOError;

public interface AdLoadListener {
    void onLoaded(Ad ad);
    void onFailedToLoad(DIOError error);
}
