// Stand-in for the AdMarvel (Opera Mediaworks) ad SDK (not served by any registry): the screen an interstitial is shown in (declared in the manifest); with no ad, it closes.
package com.admarvel.android.ads;

import android.app.Activity;
import android.os.Bundle;

public class AdMarvelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
