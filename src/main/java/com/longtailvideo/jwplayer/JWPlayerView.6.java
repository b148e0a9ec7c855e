package com.longtailvideo.jwplayer;

import android.widget.FrameLayout;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

// Each public method logs the call through SafeDK and, when the SDK is enabled, times the
// delegated removal; when the SDK is disabled nothing is removed and false is returned.
public class JWPlayerView extends FrameLayout {

    public boolean removeOnBufferListener(VideoPlayerEvents.OnBufferListener listener) {
        // The signature is in JVM descriptor form: L...; names a class, $ marks a nested type, ->
        // separates the method name, and the trailing Z means a boolean return. Logging runs
        // before the enabled check, so every call leaves a log line even when the SDK is disabled.
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnBufferListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferListener;)Z");
        // Every wrapper in this class tests the same package string, so this one switch enables or
        // disables all listener removals here at once.
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnBufferListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferListener;)Z");
            // Only the delegated call sits between start and stop, so the measured time leaves out
            // the log line and the enabled check.
            boolean result = removeOnBufferListenerInternal(listener);
            // The stop call is keyed by the signature alone, without the package name. It repeats
            // startMeasure's second argument character for character, so a rename of the method or
            // its parameter type must change both strings together.
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnBufferListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferListener;)Z");
            return result;
        }
        // With the SDK disabled the listener is left registered and false comes back. A caller
        // cannot tell this apart from a removal that itself reported false.
        return false;
    }

    /**
     * Deprecated. It takes OnCaptionsChangeListener, a different type from the
     * OnCaptionsChangedListener handled by removeOnCaptionsChangedListener below, so each type
     * needs its own wrapper.
     */
    @Deprecated
    public boolean removeOnCaptionsChangeListener(VideoPlayerEvents.OnCaptionsChangeListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCaptionsChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangeListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCaptionsChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangeListener;)Z");
            boolean result = removeOnCaptionsChangeListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCaptionsChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangeListener;)Z");
            return result;
        }
        return false;
    }

    public boolean removeOnCaptionsChangedListener(VideoPlayerEvents.OnCaptionsChangedListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCaptionsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangedListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCaptionsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangedListener;)Z");
            // Pairs with the deprecated removeOnCaptionsChangeListener above. Each one calls its
            // own internal method, matched to its own listener type.
            boolean result = removeOnCaptionsChangedListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCaptionsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangedListener;)Z");
            return result;
        }
        return false;
    }

    public boolean removeOnCaptionsListListener(VideoPlayerEvents.OnCaptionsListListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCaptionsListListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsListListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCaptionsListListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsListListener;)Z");
            boolean result = removeOnCaptionsListListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCaptionsListListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsListListener;)Z");
            return result;
        }
        return false;
    }

    public boolean removeOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCompleteListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCompleteListener;)Z");
            boolean result = removeOnCompleteListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCompleteListener;)Z");
            return result;
        }
        return false;
    }

    public boolean removeOnControlsListener(VideoPlayerEvents.OnControlsListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)Z");
            boolean result = removeOnControlsListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)Z");
            return result;
        }
        return false;
    }

    public boolean removeOnDisplayClickListener(VideoPlayerEvents.OnDisplayClickListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnDisplayClickListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnDisplayClickListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnDisplayClickListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnDisplayClickListener;)Z");
            boolean result = removeOnDisplayClickListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnDisplayClickListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnDisplayClickListener;)Z");
            return result;
        }
        return false;
    }

    /**
     * Deprecated overload for the plain OnErrorListener type. It delegates to
     * removeOnErrorListenerInternal, not to the V2 path, even though both overloads share one
     * public name.
     */
    @Deprecated
    public boolean removeOnErrorListener(VideoPlayerEvents.OnErrorListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListener;)Z");
            boolean result = removeOnErrorListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListener;)Z");
            return result;
        }
        return false;
    }

    /**
     * Overload of the deprecated removeOnErrorListener above, chosen by argument type. An
     * OnErrorListenerV2 comes here and is passed to removeOnErrorListenerV2Internal. Its
     * descriptor ends in OnErrorListenerV2, so its timing key differs from the other overload's.
     */
    public boolean removeOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListenerV2;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListenerV2;)Z");
            // The internal name carries the V2 suffix even though the public name does not. Rely
            // on the parameter type, not the public name, to know which removal runs.
            boolean result = removeOnErrorListenerV2Internal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListenerV2;)Z");
            return result;
        }
        return false;
    }

    public boolean removeOnFirstFrameListener(VideoPlayerEvents.OnFirstFrameListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnFirstFrameListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFirstFrameListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnFirstFrameListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFirstFrameListener;)Z");
            boolean result = removeOnFirstFrameListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnFirstFrameListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFirstFrameListener;)Z");
            return result;
        }
        return false;
    }

    public boolean removeOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnFullscreenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFullscreenListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnFullscreenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFullscreenListener;)Z");
            boolean result = removeOnFullscreenListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnFullscreenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFullscreenListener;)Z");
            return result;
        }
        return false;
    }

    /**
     * Deprecated, with a name that differs from removeOnFullscreenListener above only in the case
     * of one letter.
     */
    @Deprecated
    public boolean removeOnFullscreenlistener(VideoPlayerEvents.OnFullscreenListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnFullscreenlistener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFullscreenListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnFullscreenlistener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFullscreenListener;)Z");
            // Same parameter type as removeOnFullscreenListener, but this lowercase-l name routes
            // to a separate method, removeOnFullscreenListenerDeprecatedInternal. The two names
            // can coexist only because Java names are case-sensitive, so merging them would change
            // which internal removal runs.
            boolean result = removeOnFullscreenListenerDeprecatedInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnFullscreenlistener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFullscreenListener;)Z");
            return result;
        }
        return false;
    }

    public boolean removeOnIdleListener(VideoPlayerEvents.OnIdleListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnIdleListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnIdleListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnIdleListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnIdleListener;)Z");
            boolean result = removeOnIdleListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnIdleListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnIdleListener;)Z");
            return result;
        }
        return false;
    }

    public boolean removeOnLevelsChangedListener(VideoPlayerEvents.OnLevelsChangedListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnLevelsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsChangedListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats.getInstance().startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnLevelsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsChangedListener;)Z");
            boolean result = removeOnLevelsChangedListenerInternal(listener);
            StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnLevelsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsChangedListener;)Z");
            return result;
        }
        return false;
    }
}
