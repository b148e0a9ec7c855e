// Stand-in for the InMobi SDK (ad network, app-facing API): the stand-in never calls it (no reward).
package com.inmobi.monetization;

import java.util.Map;

public interface IMIncentivisedListener {
    void onIncentCompleted(IMInterstitial interstitial, Map<Object, Object> rewards);
}
