package com.longtailvideo.jwplayer;

import android.widget.FrameLayout;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

//Listener removal methods: each checks whether the SDK is enabled, times the call
//and delegates to the matching safedk_ helper.
public class JWPlayerView extends FrameLayout
{

    /**
     * Removes a playlist listener. When the SDK check fails it returns false without calling the
     * helper, so a false result cannot tell a disabled SDK apart from a listener the helper did
     * not remove.
     */
    public boolean removeOnPlaylistListener(VideoPlayerEvents.OnPlaylistListener onPlaylistListener)
    {
        // This is logged before the enabled check, so every call leaves a log line even when the
        // rest of the method is skipped.
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlaylistListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlaylistListener;)Z");
        // This package key must be the same string passed to startMeasure below. Every method in
        // this class uses the same key.
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // The second argument is a JVM-style descriptor of this method: '$' marks the nested
            // listener interface and the trailing Z marks the boolean return. If the method is
            // renamed or its parameter type changes, this string and the one given to stopMeasure
            // must both change to match.
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlaylistListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlaylistListener;)Z");
            // Only this call sits between start and stop, so the recorded time covers the helper
            // alone, not the logging or the enabled check.
            boolean safedk_JWPlayerView_removeOnPlaylistListener_afa99bcc902615376428f8404a0ca7ef = safedk_JWPlayerView_removeOnPlaylistListener_afa99bcc902615376428f8404a0ca7ef(onPlaylistListener);
            // stopMeasure takes no package key. It pairs with startMeasure only through the
            // descriptor string, which must match it character for character.
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlaylistListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlaylistListener;)Z");
            // The result is returned only after stopMeasure, so returning it earlier would leave
            // the measurement open. If the helper throws, the exception propagates and stopMeasure
            // is never reached.
            return safedk_JWPlayerView_removeOnPlaylistListener_afa99bcc902615376428f8404a0ca7ef;
        }
        // This is reached only when the SDK is disabled. No helper runs and no timing is recorded.
        return false;
    }

    /**
     * Removes a playlist-item listener with the same gate, timing and delegation as
     * removeOnPlaylistListener. It also returns false while the SDK is disabled.
     */
    public boolean removeOnPlaylistItemListener(VideoPlayerEvents.OnPlaylistItemListener onPlaylistItemListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlaylistItemListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlaylistItemListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // This descriptor names OnPlaylistItemListener and must stay identical to the
            // stopMeasure string two lines down.
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlaylistItemListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlaylistItemListener;)Z");
            boolean safedk_JWPlayerView_removeOnPlaylistItemListener_794f07f4eb5d8c63987cce7855cba3a5 = safedk_JWPlayerView_removeOnPlaylistItemListener_794f07f4eb5d8c63987cce7855cba3a5(onPlaylistItemListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlaylistItemListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlaylistItemListener;)Z");
            return safedk_JWPlayerView_removeOnPlaylistItemListener_794f07f4eb5d8c63987cce7855cba3a5;
        }
        return false;
    }

    /**
     * Removes a play listener. The result is false whenever the SDK is disabled, whatever the
     * listener's state.
     */
    public boolean removeOnPlayListener(VideoPlayerEvents.OnPlayListener onPlayListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlayListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // Start and stop strings must match, or the timing for this call will not pair up.
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlayListener;)Z");
            boolean safedk_JWPlayerView_removeOnPlayListener_a9c8e524718e3e7701273603f3512245 = safedk_JWPlayerView_removeOnPlayListener_a9c8e524718e3e7701273603f3512245(onPlayListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlayListener;)Z");
            return safedk_JWPlayerView_removeOnPlayListener_a9c8e524718e3e7701273603f3512245;
        }
        return false;
    }

    /**
     * Removes a pause listener, following the same order: log, check, start timing, delegate, stop
     * timing, return.
     */
    public boolean removeOnPauseListener(VideoPlayerEvents.OnPauseListener onPauseListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPauseListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPauseListener;)Z");
            boolean safedk_JWPlayerView_removeOnPauseListener_273cb5821356f5ba504b96280c2e04ea = safedk_JWPlayerView_removeOnPauseListener_273cb5821356f5ba504b96280c2e04ea(onPauseListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPauseListener;)Z");
            return safedk_JWPlayerView_removeOnPauseListener_273cb5821356f5ba504b96280c2e04ea;
        }
        return false;
    }

    /**
     * Removes a seek listener. The argument is passed to the helper unchanged; this method adds no
     * null check of its own.
     */
    public boolean removeOnSeekListener(VideoPlayerEvents.OnSeekListener onSeekListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnSeekListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnSeekListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnSeekListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnSeekListener;)Z");
            boolean safedk_JWPlayerView_removeOnSeekListener_b877e6dfa92fa9a717d28914aa7d14e2 = safedk_JWPlayerView_removeOnSeekListener_b877e6dfa92fa9a717d28914aa7d14e2(onSeekListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnSeekListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnSeekListener;)Z");
            return safedk_JWPlayerView_removeOnSeekListener_b877e6dfa92fa9a717d28914aa7d14e2;
        }
        return false;
    }

    /**
     * Although deprecated, this method is still routed through the same gate and timing, so
     * callers get false while the SDK is disabled.
     */
    @Deprecated
    public boolean removeOnQualityLevelsListener(VideoPlayerEvents.OnQualityLevelsListener onQualityLevelsListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnQualityLevelsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnQualityLevelsListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // The descriptor names OnQualityLevelsListener, the deprecated listener type this
            // method accepts.
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnQualityLevelsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnQualityLevelsListener;)Z");
            boolean safedk_JWPlayerView_removeOnQualityLevelsListener_b5bc5ea771309da761d5606d49299fee = safedk_JWPlayerView_removeOnQualityLevelsListener_b5bc5ea771309da761d5606d49299fee(onQualityLevelsListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnQualityLevelsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnQualityLevelsListener;)Z");
            return safedk_JWPlayerView_removeOnQualityLevelsListener_b5bc5ea771309da761d5606d49299fee;
        }
        return false;
    }

    /**
     * Although deprecated, this method keeps the same gate-time-delegate pattern and returns false
     * when the SDK is disabled.
     */
    @Deprecated
    public boolean removeOnQualityChangeListener(VideoPlayerEvents.OnQualityChangeListener onQualityChangeListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnQualityChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnQualityChangeListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnQualityChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnQualityChangeListener;)Z");
            boolean safedk_JWPlayerView_removeOnQualityChangeListener_20a7d3db8b79f018ac220550a096eb99 = safedk_JWPlayerView_removeOnQualityChangeListener_20a7d3db8b79f018ac220550a096eb99(onQualityChangeListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnQualityChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnQualityChangeListener;)Z");
            return safedk_JWPlayerView_removeOnQualityChangeListener_20a7d3db8b79f018ac220550a096eb99;
        }
        return false;
    }

    /**
     * Removes a levels listener. The timing wraps only the helper call, and false is returned when
     * the SDK is disabled.
     */
    public boolean removeOnLevelsListener(VideoPlayerEvents.OnLevelsListener onLevelsListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnLevelsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnLevelsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsListener;)Z");
            boolean safedk_JWPlayerView_removeOnLevelsListener_4bb518a3cc088effc40aeb908ba072a7 = safedk_JWPlayerView_removeOnLevelsListener_4bb518a3cc088effc40aeb908ba072a7(onLevelsListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnLevelsListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnLevelsListener;)Z");
            return safedk_JWPlayerView_removeOnLevelsListener_4bb518a3cc088effc40aeb908ba072a7;
        }
        return false;
    }

    /**
     * Removes a mute listener. The log line is written even when the SDK is disabled and nothing
     * else happens.
     */
    public boolean removeOnMuteListener(VideoPlayerEvents.OnMuteListener onMuteListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnMuteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMuteListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnMuteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMuteListener;)Z");
            boolean safedk_JWPlayerView_removeOnMuteListener_bcf41b8957653c85e81a4836f4ff7fde = safedk_JWPlayerView_removeOnMuteListener_bcf41b8957653c85e81a4836f4ff7fde(onMuteListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnMuteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMuteListener;)Z");
            return safedk_JWPlayerView_removeOnMuteListener_bcf41b8957653c85e81a4836f4ff7fde;
        }
        return false;
    }

    /**
     * Removes a meta listener, with the same gate, timing and false-when-disabled result as the
     * other removal methods.
     */
    public boolean removeOnMetaListener(VideoPlayerEvents.OnMetaListener onMetaListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnMetaListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMetaListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnMetaListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMetaListener;)Z");
            boolean safedk_JWPlayerView_removeOnMetaListener_6cfc1d4edad5d270bbd42bf1d66dbe95 = safedk_JWPlayerView_removeOnMetaListener_6cfc1d4edad5d270bbd42bf1d66dbe95(onMetaListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnMetaListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnMetaListener;)Z");
            return safedk_JWPlayerView_removeOnMetaListener_6cfc1d4edad5d270bbd42bf1d66dbe95;
        }
        return false;
    }

    /**
     * Removes a playlist-complete listener. Its descriptor string appears twice and both copies
     * must stay in step.
     */
    public boolean removeOnPlaylistCompleteListener(VideoPlayerEvents.OnPlaylistCompleteListener onPlaylistCompleteListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlaylistCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlaylistCompleteListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlaylistCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlaylistCompleteListener;)Z");
            boolean safedk_JWPlayerView_removeOnPlaylistCompleteListener_4717b851f12d08944978b05ff78d60f3 = safedk_JWPlayerView_removeOnPlaylistCompleteListener_4717b851f12d08944978b05ff78d60f3(onPlaylistCompleteListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnPlaylistCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnPlaylistCompleteListener;)Z");
            return safedk_JWPlayerView_removeOnPlaylistCompleteListener_4717b851f12d08944978b05ff78d60f3;
        }
        return false;
    }

    /**
     * Removes a related-open listener. The helper's boolean is returned only after the measurement
     * is stopped.
     */
    public boolean removeOnRelatedOpenListener(VideoPlayerEvents.OnRelatedOpenListener onRelatedOpenListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedOpenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedOpenListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedOpenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedOpenListener;)Z");
            boolean safedk_JWPlayerView_removeOnRelatedOpenListener_85dff9256283ebf33c2070358683a3dd = safedk_JWPlayerView_removeOnRelatedOpenListener_85dff9256283ebf33c2070358683a3dd(onRelatedOpenListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedOpenListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedOpenListener;)Z");
            return safedk_JWPlayerView_removeOnRelatedOpenListener_85dff9256283ebf33c2070358683a3dd;
        }
        return false;
    }

    /**
     * Removes a related-close listener, following the same gate, timing and delegation order as
     * the methods above.
     */
    public boolean removeOnRelatedCloseListener(VideoPlayerEvents.OnRelatedCloseListener onRelatedCloseListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedCloseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedCloseListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedCloseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedCloseListener;)Z");
            boolean safedk_JWPlayerView_removeOnRelatedCloseListener_61337ca8b0aa7eefd487cdee8961a755 = safedk_JWPlayerView_removeOnRelatedCloseListener_61337ca8b0aa7eefd487cdee8961a755(onRelatedCloseListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedCloseListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedCloseListener;)Z");
            return safedk_JWPlayerView_removeOnRelatedCloseListener_61337ca8b0aa7eefd487cdee8961a755;
        }
        return false;
    }

    /**
     * Removes a related-play listener. As with every method here, false is returned without
     * delegating when the SDK is disabled.
     */
    public boolean removeOnRelatedPlayListener(VideoPlayerEvents.OnRelatedPlayListener onRelatedPlayListener)
    {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedPlayListener;)Z");
        if (DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedPlayListener;)Z");
            // Only the helper call is timed. An exception from it skips stopMeasure and propagates
            // to the caller.
            boolean safedk_JWPlayerView_removeOnRelatedPlayListener_a7688d5217eeb1d3c29327c581f00cdc = safedk_JWPlayerView_removeOnRelatedPlayListener_a7688d5217eeb1d3c29327c581f00cdc(onRelatedPlayListener);
            instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->removeOnRelatedPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnRelatedPlayListener;)Z");
            return safedk_JWPlayerView_removeOnRelatedPlayListener_a7688d5217eeb1d3c29327c581f00cdc;
        }
        return false;
    }
}
