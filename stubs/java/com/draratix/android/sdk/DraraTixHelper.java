// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): reads the result of an offer screen: RESULT_OK completes the offer, anything else cancels it.
package com.draratix.android.sdk;

import android.app.Activity;
import android.content.Intent;
import com.draratix.android.activities.DraraTixActivity;
import com.draratix.android.sdk.api.data.Offer;

public class DraraTixHelper {
    public static final String EXTRA_OFFER_TITLE = "offer_title";

    public static void processActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                             DraraTixActivity listener) {
        Offer offer = new Offer(data == null ? null : data.getStringExtra(EXTRA_OFFER_TITLE));
        if (resultCode == Activity.RESULT_OK) {
            listener.onOfferCompleted(offer);
        } else {
            listener.onOfferCancelled(offer);
        }
    }
}
