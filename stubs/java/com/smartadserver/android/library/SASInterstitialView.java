// Stand-in for the Smart AdServer SDK (not served by any registry): the full-screen ad view.
package com.smartadserver.android.library;

import android.content.Context;
import com.smartadserver.android.library.ui.SASAdView;

public class SASInterstitialView extends SASAdView {
    public SASInterstitialView(Context context) {
        super(context);
    }
}
