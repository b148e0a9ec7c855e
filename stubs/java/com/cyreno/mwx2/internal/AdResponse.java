// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): an ad response: the ad server URL, the markup and the values of its headers.
package com.cyreno.mwx2.internal;

public interface AdResponse {
    String getUrl();

    String getResponse();

    String getClickTrackingUrl();

    String getImpressionTrackingUrl();

    String getMWX2TrackerUrl();

    String getMWX2FailUrl();

    String getMWX2AdTimeout();

    String getAdType();

    boolean getPrecacheRequired();

    boolean getVASTVideoPlayer();

    String getMWXNativeBrowserClick();

    boolean isFANAd();

    String getFANPlacement();

    boolean getMWX2EnableOMViewability();

    String getOMVendorValues();

    String getRewardedCurrencyType();

    String getRewardedCurrencyAmount();
}
