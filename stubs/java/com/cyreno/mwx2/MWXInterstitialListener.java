// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): listener of an interstitial.
package com.cyreno.mwx2;

public interface MWXInterstitialListener {
    void onInterstitialLoaded(MWXInterstitial interstitial);

    void onInterstitialFailed(MWXInterstitial interstitial);

    void onInterstitialShow(MWXInterstitial interstitial);

    void onInterstitialShown(MWXInterstitial interstitial);

    void onInterstitialClicked(MWXInterstitial interstitial);

    void onInterstitialDismissed(MWXInterstitial interstitial);

    void interstitialHasFANPayload(String payload, String placement);
}
