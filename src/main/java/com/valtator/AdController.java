package com.valtator;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

/*
 * Generic callback over any AdEvent lifecycle events that are triggered by a Nimbus view.
 */
public interface AdController extends AdEventListener {
    /**
     * Returns the internal view that was created to render an ad, or null if there is none
     */
    @Nullable
    default View adView() { return null; }

    /**
     * @return total duration of the ad
     */
    default float getDuration() {
        return 0;
    }

    default void render() { /* NoOp */ }

    default void start() { /* NoOp */ }

    default void stop() { /* NoOp */ }

    default void destroy() { /* NoOp */ }

    default void setVolume(int volume) { /* NoOp */ }

    default int getVolume() {
        return 0;
    }

    /**
     * Renderers should return a list unique to the instance. This list is cleared after event 12 is dispatched.
     */
    List<AdEventListener> listeners();

    @Override
    default void onAdEvent(int event) {
        for (AdEventListener listener : listeners()) listener.onAdEvent(event);
        if (event == 12) listeners().clear();
    }

    @Override
    default void onAdError(int code, Throwable cause) {
        for (AdEventListener listener : listeners()) listener.onAdError(code, cause);
    }
}
