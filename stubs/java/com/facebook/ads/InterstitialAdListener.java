// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);
    void onInterstitialDismissed(Ad ad);
}
