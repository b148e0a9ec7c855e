// Stand-in for the Google IMA SDK (video ad service): creates the stand-in objects; every ad request ends in an error event (no ads).
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

public class ImaSdkFactory {
    private static final ImaSdkFactory instance = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() { return instance; }

    public ImaSdkSettings createImaSdkSettings() { return new ImaSdkSettings(); }
    public AdsRequest createAdsRequest() { return new AdsRequest(); }
    public AdsRenderingSettings createAdsRenderingSettings() { return new AdsRenderingSettings(); }
    public AdDisplayContainer createAdDisplayContainer() { return new AdDisplayContainer(); }
    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) { return new AdsLoader(); }
}
