package com.longtailvideo.jwplayer;

import android.widget.FrameLayout;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

// Public listener registration methods. Each one logs the call, returns early when the SDK is
// disabled, and otherwise times the call while handing the listener to the matching
// registration method declared elsewhere in this class.
public class JWPlayerView extends FrameLayout {

    /**
     * Registers a buffer listener, but only while the SDK check passes. When it fails, the
     * listener is dropped without an error or a return value, so the caller cannot tell whether
     * registration happened.
     */
    public void addOnBufferListener(VideoPlayerEvents.OnBufferListener listener) {
        // The log line comes before the enabled check, so it is written on every call, including
        // calls that then return without registering anything.
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBufferListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferListener;)V");
        // The package string must match the one given to startMeasure below. Both name the same
        // SDK, and changing one without the other makes the check and the timing refer to
        // different keys.
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            // StartTimeStats is never touched on this path, so a disabled SDK costs one log line
            // and one check.
            return;
        }
        // The instance is kept in a local so that startMeasure and stopMeasure act on the same
        // object.
        StartTimeStats instance = StartTimeStats.getInstance();
        // The second argument is a JVM method descriptor: L...; wraps a class name, $ separates a
        // nested type from its outer class, and the trailing V marks a void return. For example,
        // VideoPlayerEvents$OnBufferListener names the nested OnBufferListener type.
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBufferListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferListener;)V");
        // Only this call falls between start and stop, so the measured time excludes the log and
        // the enabled check. No null check is made here; a null listener reaches the Impl method
        // unchanged.
        addOnBufferListenerImpl(listener);
        // This string repeats the descriptor given to startMeasure, without the package argument.
        // Keep the two identical when editing, so each stop corresponds to its start.
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBufferListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferListener;)V");
    }

    /**
     * Deprecated counterpart of addOnCaptionsChangedListener. The two names differ only by
     * "Change" versus "Changed" and take different listener types, so each keeps its own Impl
     * method and descriptor.
     */
    @Deprecated
    public void addOnCaptionsChangeListener(VideoPlayerEvents.OnCaptionsChangeListener listener) {
        // The descriptor names OnCaptionsChangeListener, which keeps timings for this deprecated
        // entry point apart from those of the Changed variant.
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCaptionsChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangeListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCaptionsChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangeListener;)V");
        addOnCaptionsChangeListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCaptionsChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangeListener;)V");
    }

    /**
     * Non-deprecated captions entry point. It follows the same log, check and timing order as the
     * other methods.
     */
    public void addOnCaptionsChangedListener(VideoPlayerEvents.OnCaptionsChangedListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCaptionsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangedListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCaptionsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangedListener;)V");
        addOnCaptionsChangedListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCaptionsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsChangedListener;)V");
    }

    public void addOnCaptionsListListener(VideoPlayerEvents.OnCaptionsListListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCaptionsListListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsListListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCaptionsListListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsListListener;)V");
        addOnCaptionsListListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCaptionsListListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCaptionsListListener;)V");
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCompleteListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCompleteListener;)V");
        addOnCompleteListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnCompleteListener;)V");
    }

    public void addOnControlsListener(VideoPlayerEvents.OnControlsListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)V");
        addOnControlsListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnControlsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnControlsListener;)V");
    }

    public void addOnDisplayClickListener(VideoPlayerEvents.OnDisplayClickListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnDisplayClickListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnDisplayClickListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnDisplayClickListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnDisplayClickListener;)V");
        addOnDisplayClickListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnDisplayClickListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnDisplayClickListener;)V");
    }

    /**
     * Deprecated overload of addOnErrorListener for the original OnErrorListener type. Java picks
     * between the two overloads by the static type of the argument.
     */
    @Deprecated
    public void addOnErrorListener(VideoPlayerEvents.OnErrorListener listener) {
        // The overloads share a method name, so the listener type in the descriptor is what tells
        // their log lines apart.
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListener;)V");
        addOnErrorListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListener;)V");
    }

    /**
     * Overload for OnErrorListenerV2. It shares the public name with the deprecated overload, but
     * routes to a separately named Impl method.
     */
    public void addOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListenerV2;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListenerV2;)V");
        // The Impl name carries the V2 suffix because both overloads would otherwise need the same
        // Impl name with different parameter types.
        addOnErrorListenerV2Impl(listener);
        // This descriptor ends in OnErrorListenerV2;)V. A copy-paste from the deprecated overload
        // would merge the timings of the two overloads.
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnErrorListenerV2;)V");
    }

    /**
     * Like the other registration methods, this one does nothing when the SDK check fails, so a
     * first-frame listener added while disabled is never registered.
     */
    public void addOnFirstFrameListener(VideoPlayerEvents.OnFirstFrameListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnFirstFrameListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFirstFrameListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnFirstFrameListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFirstFrameListener;)V");
        addOnFirstFrameListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnFirstFrameListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFirstFrameListener;)V");
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnFullscreenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFullscreenListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnFullscreenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFullscreenListener;)V");
        addOnFullscreenListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnFullscreenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnFullscreenListener;)V");
    }

    public void addOnIdleListener(VideoPlayerEvents.OnIdleListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnIdleListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnIdleListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnIdleListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnIdleListener;)V");
        addOnIdleListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnIdleListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnIdleListener;)V");
    }

    /**
     * OnLevelsChangedListener and OnLevelsListener, just below, are distinct types with separate
     * Impl methods. Registering one does not register the other.
     */
    public void addOnLevelsChangedListener(VideoPlayerEvents.OnLevelsChangedListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnLevelsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsChangedListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnLevelsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsChangedListener;)V");
        addOnLevelsChangedListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnLevelsChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsChangedListener;)V");
    }

    /**
     * Levels listener registration. It is gated and timed the same way as the methods above.
     */
    public void addOnLevelsListener(VideoPlayerEvents.OnLevelsListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnLevelsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnLevelsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsListener;)V");
        addOnLevelsListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnLevelsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsListener;)V");
    }

    public void addOnMetaListener(VideoPlayerEvents.OnMetaListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnMetaListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMetaListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnMetaListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMetaListener;)V");
        addOnMetaListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnMetaListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMetaListener;)V");
    }

    /**
     * Mute listener registration. A listener dropped while the SDK is disabled has to be added
     * again once the SDK is enabled.
     */
    public void addOnMuteListener(VideoPlayerEvents.OnMuteListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnMuteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMuteListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnMuteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMuteListener;)V");
        addOnMuteListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnMuteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMuteListener;)V");
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPauseListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPauseListener;)V");
        addOnPauseListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPauseListener;)V");
    }

    /**
     * Play listener registration. The order log, check, start, Impl, stop matches every other
     * method in this class, and keeping that order keeps the timings comparable.
     */
    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlayListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlayListener;)V");
        addOnPlayListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlayListener;)V");
    }
}
