// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs).
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    default void onLoggingImpression(Ad ad) { }
}
