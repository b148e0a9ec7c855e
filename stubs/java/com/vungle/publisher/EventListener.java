// Stand-in for the Vungle publisher SDK (ad network): covers the callbacks of both SDK generations the code implements.
package com.vungle.publisher;

public interface EventListener {
    default void onAdEnd(boolean wasCallToActionClicked) { }
    default void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) { }
    default void onAdStart() { }
    default void onAdUnavailable(String reason) { }
    default void onCachedAdAvailable() { }
    default void onAdPlayableChanged(boolean isAdPlayable) { }
    default void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) { }
}
