// Stand-in for Amazon Publisher Services (APS, ad network): every bid request fails with NO_FILL, on the main looper.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest {
    private DTBAdSize[] sizes = new DTBAdSize[0];

    public void setSizes(DTBAdSize... sizes) { this.sizes = sizes; }

    public void loadAd(final DTBAdCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No bid")); }
        });
    }
}
