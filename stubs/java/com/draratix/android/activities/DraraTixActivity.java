// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): the screen that shows an offer and is told how it ended.
package com.draratix.android.activities;

import android.app.Activity;
import com.draratix.android.sdk.api.data.Offer;

public abstract class DraraTixActivity extends Activity {
    public abstract void onOfferCompleted(Offer offer);

    public abstract void onOfferCancelled(Offer offer);
}
