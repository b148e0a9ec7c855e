package com.longtailvideo.jwplayer;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.configuration.Skin;
import com.longtailvideo.jwplayer.core.a.d;
import com.longtailvideo.jwplayer.core.h;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.listeners.WindowOpenHandler;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Each public method logs the call, does nothing when the SDK is disabled and
 * otherwise measures the time spent in its internal counterpart.
 */
public class JWPlayerView extends FrameLayout {
    private h core;
    private com.longtailvideo.jwplayer.fullscreen.a fullscreenController;
    private d controller;

    public boolean removeOnSeekedListener(VideoPlayerEvents.OnSeekedListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnSeekedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnSeekedListener;)Z");
        // Returning false here looks the same as a removal that found nothing, so a caller cannot
        // tell a disabled SDK from a listener that was never added. The check comes after the log
        // line, so calls are logged even when disabled.
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // The label is a JVM method descriptor: "(L...OnSeekedListener;)Z" means one
        // OnSeekedListener argument and a boolean result. The same package string keys both the
        // enabled check and the measurement.
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnSeekedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnSeekedListener;)Z");
        boolean removed = removeOnSeekedListenerInternal(listener);
        // stopMeasure gets the same descriptor without the package name. It runs only when the
        // internal call returns normally; if removeOnSeekedListenerInternal throws, the exception
        // propagates and this line is skipped.
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnSeekedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnSeekedListener;)Z");
        return removed;
    }

    public boolean removeOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnSetupErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnSetupErrorListener;)Z");
        // As with the other removers, false means either the SDK is disabled or the internal
        // removal returned false.
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnSetupErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnSetupErrorListener;)Z");
        boolean removed = removeOnSetupErrorListenerInternal(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnSetupErrorListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnSetupErrorListener;)Z");
        return removed;
    }

    public boolean removeOnTimeListener(VideoPlayerEvents.OnTimeListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnTimeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnTimeListener;)Z");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnTimeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnTimeListener;)Z");
        boolean removed = removeOnTimeListenerInternal(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnTimeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnTimeListener;)Z");
        return removed;
    }

    public boolean removeOnVisualQualityListener(VideoPlayerEvents.OnVisualQualityListener listener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnVisualQualityListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnVisualQualityListener;)Z");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnVisualQualityListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnVisualQualityListener;)Z");
        boolean removed = removeOnVisualQualityListenerInternal(listener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnVisualQualityListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnVisualQualityListener;)Z");
        return removed;
    }

    @Deprecated
    public void seek(int position) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(I)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(I)V");
        seekInternal(position);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(I)V");
    }

    /**
     * This long overload is not deprecated. It is gated, logged and timed separately from the int
     * form.
     */
    public void seek(long position) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(J)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(J)V");
        seekInternal(position);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->seek(J)V");
    }

    public void setBackgroundAudio(boolean enabled) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setBackgroundAudio(Z)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setBackgroundAudio(Z)V");
        setBackgroundAudioInternal(enabled);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setBackgroundAudio(Z)V");
    }

    public void setControls(boolean enabled) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setControls(Z)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setControls(Z)V");
        setControlsInternal(enabled);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setControls(Z)V");
    }

    public void setCurrentAudioTrack(int index) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentAudioTrack(I)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentAudioTrack(I)V");
        setCurrentAudioTrackInternal(index);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentAudioTrack(I)V");
    }

    public void setCurrentCaptions(int index) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentCaptions(I)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentCaptions(I)V");
        setCurrentCaptionsInternal(index);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentCaptions(I)V");
    }

    public void setCurrentQuality(int index) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentQuality(I)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentQuality(I)V");
        setCurrentQualityInternal(index);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setCurrentQuality(I)V");
    }

    /**
     * Both flags go unchanged to setFullscreenInternal. When the SDK is disabled, the request is
     * dropped and no fullscreen change happens.
     */
    public void setFullscreen(boolean fullscreen, boolean allowSystemUi) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreen(ZZ)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreen(ZZ)V");
        setFullscreenInternal(fullscreen, allowSystemUi);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreen(ZZ)V");
    }

    public void setFullscreenHandler(FullscreenHandler fullscreenHandler) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreenHandler(Lcom/longtailvideo/jwplayer/fullscreen/FullscreenHandler;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreenHandler(Lcom/longtailvideo/jwplayer/fullscreen/FullscreenHandler;)V");
        setFullscreenHandlerInternal(fullscreenHandler);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setFullscreenHandler(Lcom/longtailvideo/jwplayer/fullscreen/FullscreenHandler;)V");
    }

    /**
     * When the SDK is enabled, this method does not call super itself; the params go only to
     * setLayoutParamsInternal.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            // Only this wrapper still does work when the SDK is disabled. Android's own view code
            // calls setLayoutParams when a view is added to a parent or inflated, so dropping the
            // call would leave the view without the params it was given.
            super.setLayoutParams(params);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        setLayoutParamsInternal(params);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
    }

    /**
     * The no-argument form has its own label "()V" and its own internal method. It is timed
     * separately from setMute(boolean).
     */
    public void setMute() {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute()V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute()V");
        setMuteInternal();
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute()V");
    }

    public void setMute(boolean muted) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute(Z)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute(Z)V");
        setMuteInternal(muted);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setMute(Z)V");
    }

    public void setSkin(Skin skin) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Lcom/longtailvideo/jwplayer/configuration/Skin;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Lcom/longtailvideo/jwplayer/configuration/Skin;)V");
        setSkinInternal(skin);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Lcom/longtailvideo/jwplayer/configuration/Skin;)V");
    }

    /**
     * This overload takes a String instead of a Skin. The descriptor "(Ljava/lang/String;)V" tells
     * its timings apart from the Skin overload.
     */
    public void setSkin(String url) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Ljava/lang/String;)V");
        setSkinInternal(url);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setSkin(Ljava/lang/String;)V");
    }

    /**
     * This method is protected, so it is reachable only from subclasses and the same package. It
     * is still gated and timed exactly like the public methods.
     */
    protected void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setUseFullscreenLayoutFlags(Z)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setUseFullscreenLayoutFlags(Z)V");
        setUseFullscreenLayoutFlagsInternal(useFullscreenLayoutFlags);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setUseFullscreenLayoutFlags(Z)V");
    }

    public void setWindowOpenHandler(WindowOpenHandler windowOpenHandler) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setWindowOpenHandler(Lcom/longtailvideo/jwplayer/events/listeners/WindowOpenHandler;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setWindowOpenHandler(Lcom/longtailvideo/jwplayer/events/listeners/WindowOpenHandler;)V");
        setWindowOpenHandlerInternal(windowOpenHandler);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setWindowOpenHandler(Lcom/longtailvideo/jwplayer/events/listeners/WindowOpenHandler;)V");
    }

    /**
     * When the SDK is disabled, config is ignored. Every later call on this view also returns
     * early, so playback is never configured.
     */
    public void setup(PlayerConfig config) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->setup(Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer",
                "Lcom/longtailvideo/jwplayer/JWPlayerView;->setup(Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V");
        setupInternal(config);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->setup(Lcom/longtailvideo/jwplayer/configuration/PlayerConfig;)V");
    }

    /**
     * When the SDK is disabled, stopping is a no-op, in the same way that setup and the other
     * commands are.
     */
    public void stop() {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->stop()V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->stop()V");
        stopInternal();
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->stop()V");
    }

    /**
     * No method in this class calls these three callbacks.
     */
    public interface FullscreenCallbacks {

        void enterFullscreen();

        void onPause2();

        void onComplete();
    }
}
