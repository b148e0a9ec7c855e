// Stand-in for the JW Player Android SDK (not served by any registry): the ad event listener types; the stand-in plays no ads, so none of them is called.
package com.longtailvideo.jwplayer.events.listeners;

public interface AdvertisingEvents {

    interface OnAdClickListener {
    }

    interface OnAdClickListenerV2 {
    }

    interface OnAdCompanionsListener {
    }

    interface OnAdCompleteListener {
    }

    interface OnAdCompleteListenerV2 {
    }

    interface OnAdErrorListener {
    }

    interface OnAdImpressionListener {
    }

    interface OnAdImpressionListenerV2 {
    }

    interface OnAdPauseListener {
    }

    interface OnAdPauseListenerV2 {
    }

    interface OnAdPlayListener {
    }

    interface OnAdPlayListenerV2 {
    }

    interface OnAdRequestListener {
    }

    interface OnAdRequestListenerV2 {
    }

    interface OnAdSkippedListener {
    }

    interface OnAdSkippedListenerV2 {
    }

    interface OnAdStartedListener {
    }

    interface OnAdTimeListener {
    }

    interface OnAdTimeListenerV2 {
    }

    interface OnBeforeCompleteListener {
    }

    interface OnBeforePlayListener {
    }
}
