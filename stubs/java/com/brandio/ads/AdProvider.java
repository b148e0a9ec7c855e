// Stand-in for the display.io SDK (ad network): the stand-in never hands out a provider.
package com.brandio.ads;

import com.brandio.ads.ads.AdUnit;
import com.brandio.ads.exceptions.DIOError;
import com.brandio.ads.exceptions.DioSdkException;
import com.brandio.ads.listeners.AdLoadListener;

public class AdProvider {
    private AdLoadListener listener;

    AdProvider() { }

    public void setAdLoadListener(AdLoadListener listener) { this.listener = listener; }
    public AdUnit getAd() { return null; }
    public int getNumberOfAds() { return 0; }

    public void loadAd() throws DioSdkException {
        if (listener != null) listener.onFailedToLoad(new DIOError(DIOError.NO_FILL, "Nothing to load"));
    }
}
