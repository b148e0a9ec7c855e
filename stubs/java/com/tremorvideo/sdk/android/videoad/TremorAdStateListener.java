// Stand-in for the Tremor Video SDK (video ad network).
package com.tremorvideo.sdk.android.videoad;

public interface TremorAdStateListener {
    void sdkInitialized();
    void adReady(boolean ready);
    void adStart();
    void adComplete(boolean showNextAd, int reason);
    void adSkipped();
    void adClickThru();
    void adImpression();
    void adVideoStart(int index);
    void adVideoFirstQuartile(int index);
    void adVideoMidPoint(int index);
    void adVideoThirdQuartile(int index);
    void adVideoComplete(int index);
    void leftApp();
}
