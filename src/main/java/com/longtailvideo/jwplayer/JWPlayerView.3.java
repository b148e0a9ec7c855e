package com.longtailvideo.jwplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.controller.PlayerController;
import com.longtailvideo.jwplayer.core.PlayerCore;
import com.longtailvideo.jwplayer.core.listeners.ListenerRegistry;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * A FrameLayout that hosts the player. Every public and private entry point below follows the same
 * pattern: log the call, return early if the SDK is disabled, otherwise run the matching *Impl
 * method between startMeasure and stopMeasure on the shared StartTimeStats instance.
 */
public class JWPlayerView extends FrameLayout {
    private PlayerCore core;
    private FullscreenController fullscreenController;
    /**
     * All of the add/remove *Impl listener methods go through this single registry, whatever the
     * listener type.
     */
    private ListenerRegistry controller;

    public interface FullscreenCallbacks {
        void enterFullscreen();

        void onPause2();

        void onComplete();
    }

    /**
     * Remove a {@link AdvertisingEvents.OnAdPauseListenerV2} currently registered.
     *
     * @param listener the current {@link AdvertisingEvents.OnAdPauseListenerV2}
     * @return whether the provided {@link AdvertisingEvents.OnAdPauseListenerV2} has been removed successfully
     */
    public boolean removeOnAdPauseListenerImpl(AdvertisingEvents.OnAdPauseListenerV2 listener) {
        // Returns the registry's own result, so false is passed back unchanged to the caller.
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link AdvertisingEvents.OnAdPlayListenerV2}.
     *
     * @param listener the listener to notify of ad playback events
     */
    public void addOnAdPlayListenerImpl(AdvertisingEvents.OnAdPlayListenerV2 listener) {
        // Registration goes straight to the registry, without the SDK gate or measurement used by
        // the public add methods.
        controller.addListener(listener);
    }

    /**
     * Remove a {@link AdvertisingEvents.OnAdPlayListenerV2} currently registered.
     *
     * @param listener the current {@link AdvertisingEvents.OnAdPlayListenerV2}
     * @return whether the provided {@link AdvertisingEvents.OnAdPlayListenerV2} has been removed successfully
     */
    public boolean removeOnAdPlayListenerImpl(AdvertisingEvents.OnAdPlayListenerV2 listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link VideoPlayerEvents.OnControlsListener}.
     *
     * @param listener the listener to notify of player control events
     */
    public void addOnControlsListenerImpl(VideoPlayerEvents.OnControlsListener listener) {
        controller.addListener(listener);
    }

    /**
     * Remove a {@link VideoPlayerEvents.OnControlsListener} currently registered.
     *
     * @param listener the current {@link VideoPlayerEvents.OnControlsListener}
     * @return whether the provided {@link VideoPlayerEvents.OnControlsListener} has been removed successfully
     */
    public boolean removeOnControlsListenerImpl(VideoPlayerEvents.OnControlsListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link VideoPlayerEvents.OnBufferChangeListener}.
     *
     * @param listener the listener to notify of buffer change events
     */
    public void addOnBufferChangeListenerImpl(VideoPlayerEvents.OnBufferChangeListener listener) {
        controller.addListener(listener);
    }

    /**
     * Remove a {@link VideoPlayerEvents.OnBufferChangeListener} currently registered.
     *
     * @param listener the current {@link VideoPlayerEvents.OnBufferChangeListener}
     * @return whether the provided {@link VideoPlayerEvents.OnBufferChangeListener} has been removed successfully
     */
    public boolean removeOnBufferChangeListenerImpl(VideoPlayerEvents.OnBufferChangeListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link AdvertisingEvents.OnAdCompanionsListener}.
     *
     * @param listener the listener to notify of companion events
     */
    public void addOnAdCompanionsListenerImpl(AdvertisingEvents.OnAdCompanionsListener listener) {
        controller.addListener(listener);
    }

    /**
     * Remove a {@link AdvertisingEvents.OnAdCompanionsListener} currently registered.
     *
     * @param listener the current {@link AdvertisingEvents.OnAdCompanionsListener}
     * @return whether the provided {@link AdvertisingEvents.OnAdCompanionsListener} has been removed successfully
     */
    public boolean removeOnAdCompanionsListenerImpl(AdvertisingEvents.OnAdCompanionsListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link VideoPlayerEvents.OnRelatedOpenListener}.
     *
     * @param listener the listener for the related player's open event
     */
    public void addOnRelatedOpenListenerImpl(VideoPlayerEvents.OnRelatedOpenListener listener) {
        controller.addListener(listener);
    }

    /**
     * Remove a {@link VideoPlayerEvents.OnRelatedOpenListener} currently registered.
     *
     * @param listener the current {@link VideoPlayerEvents.OnRelatedOpenListener}
     * @return whether the provided {@link VideoPlayerEvents.OnRelatedOpenListener} has been removed successfully
     */
    public boolean removeOnRelatedOpenListenerImpl(VideoPlayerEvents.OnRelatedOpenListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link VideoPlayerEvents.OnRelatedCloseListener}.
     *
     * @param listener the listener for the related player's close event
     */
    public void addOnRelatedCloseListenerImpl(VideoPlayerEvents.OnRelatedCloseListener listener) {
        controller.addListener(listener);
    }

    /**
     * Remove a {@link VideoPlayerEvents.OnRelatedCloseListener} currently registered.
     *
     * @param listener the current {@link VideoPlayerEvents.OnRelatedCloseListener}
     * @return whether the provided {@link VideoPlayerEvents.OnRelatedCloseListener} has been removed successfully
     */
    public boolean removeOnRelatedCloseListenerImpl(VideoPlayerEvents.OnRelatedCloseListener listener) {
        return controller.removeListener(listener);
    }

    /**
     * Add a {@link VideoPlayerEvents.OnRelatedPlayListener}.
     *
     * @param listener the listener for the related player's play event
     */
    public void addOnRelatedPlayListenerImpl(VideoPlayerEvents.OnRelatedPlayListener listener) {
        controller.addListener(listener);
    }

    /**
     * Remove a {@link VideoPlayerEvents.OnRelatedPlayListener} currently registered.
     *
     * @param listener the current {@link VideoPlayerEvents.OnRelatedPlayListener}
     * @return whether the provided {@link VideoPlayerEvents.OnRelatedPlayListener} has been removed successfully
     */
    public boolean removeOnRelatedPlayListenerImpl(VideoPlayerEvents.OnRelatedPlayListener listener) {
        return controller.removeListener(listener);
    }

    public JWPlayerView(final Context context, final AttributeSet attrs) {
        // Java requires this(...) to be the first statement, so the log call is placed inside the
        // argument list. Arguments are evaluated before the delegated constructor runs, so the
        // message is logged before any setup. stopMeasure runs only after the delegated
        // constructor returns normally.
        this(context, attrs, logExecution("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public JWPlayerView(final Context context, final PlayerConfig config) {
        // Same ordering as the AttributeSet constructor: logExecution runs as an argument before
        // delegation, and stopMeasure runs only after the delegated constructor returns normally.
        this(context, config, logExecution("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;-><init>(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V");
    }

    // Logs the constructor call before delegating and hands over the stats instance.
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    private PlayerController createCore(Context context) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;)Lcom/longtailvideo/jwplayer/b/c;");
        // When the SDK is disabled this returns null instead of a controller, so every caller of
        // createCore has to accept a null result. The log line above is written whether or not the
        // SDK is enabled.
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // startMeasure takes the package key and the descriptor, but stopMeasure takes only the
        // descriptor. The two descriptor strings must stay identical, character for character, or
        // the start and stop calls will not refer to the same entry.
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;)Lcom/longtailvideo/jwplayer/b/c;");
        // There is no try/finally around this call. If createCoreImpl throws, the exception
        // propagates and stopMeasure below is never reached.
        PlayerController created = createCoreImpl(context);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;)Lcom/longtailvideo/jwplayer/b/c;");
        return created;
    }

    private void initialize() {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->a()V");
        // When disabled, initializeImpl never runs, so any state it would set up stays untouched.
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->a()V");
        initializeImpl();
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->a()V");
    }

    private void setUp(Context context, PlayerConfig config, PlayerController playerController) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;Lcom/longtailvideo/jwplayer/b/c;)V");
        // When disabled, setUpImpl never runs and the config and controller passed in are ignored.
        // A null controller from createCore can reach this method.
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;Lcom/longtailvideo/jwplayer/b/c;)V");
        setUpImpl(context, config, playerController);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Landroid/content/Context;Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;Lcom/longtailvideo/jwplayer/b/c;)V");
    }

    /**
     * This is static and takes the view explicitly, so it can be called without an instance. When
     * disabled it does nothing with the view.
     */
    static void accessFromInner(JWPlayerView view) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Lcom/longtailvideo/jwplayer/JWPlayerView;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Lcom/longtailvideo/jwplayer/JWPlayerView;)V");
        accessFromInnerImpl(view);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->a(Lcom/longtailvideo/jwplayer/JWPlayerView;)V");
    }

    private void release() {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->b()V");
        // When disabled, releaseImpl is skipped, so anything it would release stays held.
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->b()V");
        releaseImpl();
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->b()V");
    }

    public static void unregisterAudioCapabilitiesReceiver(AudioCapabilitiesReceiver audioCapabilitiesReceiver) {
        Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer/audio/AudioCapabilitiesReceiver;->unregister()V");
        // This gate checks the ExoPlayer package key, not the JWPlayer key, so this receiver can
        // still be unregistered while JWPlayer itself is disabled, and the reverse. When the gate
        // is closed the method returns before dereferencing its argument, so a null receiver only
        // throws when ExoPlayer is enabled.
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.exoplayer",
                "Lcom/google/android/exoplayer/audio/AudioCapabilitiesReceiver;->unregister()V");
        audioCapabilitiesReceiver.unregister();
        instance.stopMeasure("Lcom/google/android/exoplayer/audio/AudioCapabilitiesReceiver;->unregister()V");
    }

    public static void setLicenseKey(Context context, String key) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setLicenseKey(Landroid/content/Context;Ljava/lang/String;)V");
        // When the SDK is disabled the key is dropped silently. No exception is thrown and nothing
        // is stored.
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setLicenseKey(Landroid/content/Context;Ljava/lang/String;)V");
        setLicenseKeyImpl(context, key);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setLicenseKey(Landroid/content/Context;Ljava/lang/String;)V");
    }

    private void setPreviewLayout(Context context) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setPreviewLayout(Landroid/content/Context;)V");
        // When disabled the preview layout is not applied.
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setPreviewLayout(Landroid/content/Context;)V");
        setPreviewLayoutImpl(context);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setPreviewLayout(Landroid/content/Context;)V");
    }

    /**
     * This is an overload on the listener type. Java picks between this and the V2 version by the
     * argument's static type at compile time, so the deprecated path runs only for callers typed
     * as OnAdClickListener.
     */
    @Deprecated
    public void addOnAdClickListener(AdvertisingEvents.OnAdClickListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdClickListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdClickListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdClickListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdClickListener;)V");
        addOnAdClickListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdClickListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdClickListener;)V");
    }

    /**
     * When disabled the listener is not registered, so it receives no events and the caller gets
     * no error. The add methods below behave the same way.
     */
    public void addOnAdClickListener(AdvertisingEvents.OnAdClickListenerV2 listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdClickListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdClickListenerV2;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdClickListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdClickListenerV2;)V");
        addOnAdClickListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdClickListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdClickListenerV2;)V");
    }

    /**
     * The public entry point for companion listeners. It wraps addOnAdCompanionsListenerImpl with
     * the gate and the measurement.
     */
    public void addOnAdCompanionsListener(AdvertisingEvents.OnAdCompanionsListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompanionsListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompanionsListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompanionsListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompanionsListener;)V");
        addOnAdCompanionsListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompanionsListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompanionsListener;)V");
    }

    /**
     * Deprecated overload. It is selected only when the argument's static type is
     * OnAdCompleteListener rather than the V2 interface.
     */
    @Deprecated
    public void addOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompleteListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompleteListener;)V");
        addOnAdCompleteListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompleteListener;)V");
    }

    public void addOnAdCompleteListener(AdvertisingEvents.OnAdCompleteListenerV2 listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompleteListenerV2;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompleteListenerV2;)V");
        addOnAdCompleteListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdCompleteListenerV2;)V");
    }

    /**
     * There is a single overload for error listeners here, so there is no V1/V2 choice.
     */
    public void addOnAdErrorListener(AdvertisingEvents.OnAdErrorListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdErrorListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdErrorListener;)V");
        addOnAdErrorListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdErrorListener;)V");
    }

    /**
     * Deprecated overload. It is selected only when the argument's static type is
     * OnAdImpressionListener rather than the V2 interface.
     */
    @Deprecated
    public void addOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdImpressionListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdImpressionListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdImpressionListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdImpressionListener;)V");
        addOnAdImpressionListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdImpressionListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdImpressionListener;)V");
    }

    public void addOnAdImpressionListener(AdvertisingEvents.OnAdImpressionListenerV2 listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdImpressionListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdImpressionListenerV2;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdImpressionListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdImpressionListenerV2;)V");
        addOnAdImpressionListenerImpl(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdImpressionListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdImpressionListenerV2;)V");
    }
}
