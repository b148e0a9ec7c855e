// Stand-in for the Google IMA SDK (video ad service): the stand-in never loads an ads manager.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void addAdEventListener(AdEvent.AdEventListener listener);
    void removeAdEventListener(AdEvent.AdEventListener listener);
    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);
    void removeAdErrorListener(AdErrorEvent.AdErrorListener listener);
    void init(AdsRenderingSettings settings);
    void start();
    void pause();
    void resume();
    void destroy();
    Ad getCurrentAd();
}
