// Stand-in for the Ogury SDK (ad network).
package com.ogury.ed;

public interface OguryAdImpressionListener {
    void onAdImpression();
}
