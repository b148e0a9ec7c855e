// Stand-in for the Google IMA SDK (video ad service).
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    enum AdEventType { LOADED, STARTED, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETED, ALL_ADS_COMPLETED, PAUSED, RESUMED, CLICKED, TAPPED, SKIPPED }

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    AdEventType getType();
    Ad getAd();
}
