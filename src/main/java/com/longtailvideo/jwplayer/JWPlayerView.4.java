package com.longtailvideo.jwplayer;

import android.widget.FrameLayout;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

// Listener registration methods: each logs the call and, when the SDK is enabled,
// forwards it to the matching safedk_ method while timing it.
public class JWPlayerView extends FrameLayout {

    public void addOnAudioTracksListener(VideoPlayerEvents.OnAudioTracksListener onAudiotracksListener) {
        // Logging comes before the enabled check, so every call is logged, including those that
        // the check then drops.
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAudioTracksListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnAudioTracksListener;)V");
        // When the SDK id is reported disabled, the method returns before forwarding, so the
        // listener is never registered and no timing is recorded. The caller gets no error or
        // return value to detect this; only the log line above shows that the call happened.
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        // The instance is kept in a local so that startMeasure and stopMeasure are called on the
        // same object.
        StartTimeStats instance = StartTimeStats.getInstance();
        // The key is a JVM method descriptor: "L...;" names the class, "$" marks a nested listener
        // interface, the parenthesised part lists the parameter types, and the trailing "V" is the
        // void return. The package string must equal the one given to isSDKEnabled so both refer
        // to the same SDK id.
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAudioTracksListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnAudioTracksListener;)V");
        // The listener is forwarded exactly as received; this method neither checks it for null
        // nor looks for duplicates. Any handling of a null or repeated listener depends on the
        // forwarded method alone.
        safedk_JWPlayerView_addOnAudioTracksListener_45ca990e71375ddd06ef6a57fee8297a(onAudiotracksListener);
        // This key must stay character-for-character identical to the one passed to startMeasure
        // above, since the matching package argument is not repeated here. If either string is
        // edited alone, the two measurements no longer share a key.
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAudioTracksListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnAudioTracksListener;)V");
    }

    /**
     * Deprecated overloads take the older listener interfaces but pass through the same enabled
     * check and timing as the V2 forms. Removing one changes which overload a caller's listener
     * type resolves to.
     */
    @Deprecated
    public void addOnAudioTrackChangeListener(VideoPlayerEvents.OnAudioTrackChangeListener onAudioTrackChangeListener) {
        // The log, start and stop strings in each method must all name the same method and
        // parameter type. Copying a wrapper without updating every string makes the log and the
        // timing report the wrong method.
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAudioTrackChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnAudioTrackChangeListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAudioTrackChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnAudioTrackChangeListener;)V");
        safedk_JWPlayerView_addOnAudioTrackChangeListener_95b73632cf273de4d5f9b84477f7cb8f(onAudioTrackChangeListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAudioTrackChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnAudioTrackChangeListener;)V");
    }

    public void addOnAudioTrackChangedListener(VideoPlayerEvents.OnAudioTrackChangedListener onAudioTrackChangedListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAudioTrackChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnAudioTrackChangedListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAudioTrackChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnAudioTrackChangedListener;)V");
        safedk_JWPlayerView_addOnAudioTrackChangedListener_bf6752cae7473dcd34058c93ab45d67f(onAudioTrackChangedListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAudioTrackChangedListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnAudioTrackChangedListener;)V");
    }

    /**
     * Callers that pass an OnAdSkippedListener reach this deprecated form. Callers that pass an
     * OnAdSkippedListenerV2 resolve to the overload below.
     */
    @Deprecated
    public void addOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListener onAdSkippedListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdSkippedListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdSkippedListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdSkippedListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdSkippedListener;)V");
        safedk_JWPlayerView_addOnAdSkippedListener_ebf200f8a592f470b1ce0a1fb0b754e8(onAdSkippedListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdSkippedListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdSkippedListener;)V");
    }

    /**
     * This overload has the same name as the deprecated one above and differs only in the V2
     * listener type. The descriptor strings in this method therefore differ only inside the
     * parentheses, which keeps the log lines and timing keys of the two overloads apart.
     */
    public void addOnAdSkippedListener(AdvertisingEvents.OnAdSkippedListenerV2 onAdSkippedListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdSkippedListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdSkippedListenerV2;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdSkippedListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdSkippedListenerV2;)V");
        safedk_JWPlayerView_addOnAdSkippedListener_fcd72c2de85e0eb5c3433dc0cc3a73d3(onAdSkippedListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdSkippedListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdSkippedListenerV2;)V");
    }

    /**
     * Overload selection is by the static listener type. An object that implements both
     * OnAdTimeListener and OnAdTimeListenerV2 makes an unqualified call ambiguous and needs a
     * cast.
     */
    @Deprecated
    public void addOnAdTimeListener(AdvertisingEvents.OnAdTimeListener onAdTimeListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdTimeListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdTimeListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdTimeListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdTimeListener;)V");
        safedk_JWPlayerView_addOnAdTimeListener_646d6e62d9c9975c6dc50a4536c73dbe(onAdTimeListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdTimeListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdTimeListener;)V");
    }

    public void addOnAdTimeListener(AdvertisingEvents.OnAdTimeListenerV2 onAdTimeListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdTimeListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdTimeListenerV2;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdTimeListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdTimeListenerV2;)V");
        safedk_JWPlayerView_addOnAdTimeListener_db112fdb15a23b8dc8f50a519af09ea8(onAdTimeListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdTimeListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdTimeListenerV2;)V");
    }

    /**
     * Like the other V1/V2 pairs, this deprecated form and its V2 sibling each log and time under
     * their own descriptor. Any change to the wrapper pattern must be applied to both.
     */
    @Deprecated
    public void addOnAdPauseListener(AdvertisingEvents.OnAdPauseListener onAdPauseListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPauseListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPauseListener;)V");
        safedk_JWPlayerView_addOnAdPauseListener_9787bd14c7aea1aace5bdba78d736f97(onAdPauseListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPauseListener;)V");
    }

    public void addOnAdPauseListener(AdvertisingEvents.OnAdPauseListenerV2 onAdPauseListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPauseListenerV2;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPauseListenerV2;)V");
        safedk_JWPlayerView_addOnAdPauseListener_449492ae784f3e58e9c7372e28f872dc(onAdPauseListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPauseListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPauseListenerV2;)V");
    }

    @Deprecated
    public void addOnAdPlayListener(AdvertisingEvents.OnAdPlayListener onAdPlayListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPlayListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPlayListener;)V");
        safedk_JWPlayerView_addOnAdPlayListener_fed808686ff1d6afe04ec47f6703fbcc(onAdPlayListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPlayListener;)V");
    }

    public void addOnAdPlayListener(AdvertisingEvents.OnAdPlayListenerV2 onAdPlayListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPlayListenerV2;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPlayListenerV2;)V");
        safedk_JWPlayerView_addOnAdPlayListener_420b433a93ef71d13d8a39be3402c384(onAdPlayListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdPlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdPlayListenerV2;)V");
    }

    @Deprecated
    public void addOnAdRequestListener(AdvertisingEvents.OnAdRequestListener onAdRequestListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdRequestListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdRequestListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdRequestListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdRequestListener;)V");
        safedk_JWPlayerView_addOnAdRequestListener_3a20650a4fcf6252c176ce2e2927afc0(onAdRequestListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdRequestListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdRequestListener;)V");
    }

    public void addOnAdRequestListener(AdvertisingEvents.OnAdRequestListenerV2 onAdRequestListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdRequestListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdRequestListenerV2;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdRequestListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdRequestListenerV2;)V");
        safedk_JWPlayerView_addOnAdRequestListener_ccb2c5da2f28c2abb9090cc3acf17903(onAdRequestListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdRequestListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdRequestListenerV2;)V");
    }

    /**
     * This listener has no V2 overload, so only one descriptor is used for it. A V2 form added
     * later would need its own distinct key in all three strings.
     */
    public void addOnAdStartedListener(AdvertisingEvents.OnAdStartedListener onAdStartedListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdStartedListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdStartedListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdStartedListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdStartedListener;)V");
        safedk_JWPlayerView_addOnAdStartedListener_d257952416fc77e64d0d41dfed0e156a(onAdStartedListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnAdStartedListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnAdStartedListener;)V");
    }

    public void addOnBufferChangeListener(VideoPlayerEvents.OnBufferChangeListener onBufferChangeListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBufferChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferChangeListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBufferChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferChangeListener;)V");
        safedk_JWPlayerView_addOnBufferChangeListener_50764fcf4e1b386cfd05dc250e871a3b(onBufferChangeListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBufferChangeListener(Lcom/longtailvideo/jwplayer/events/listeners/VideoPlayerEvents$OnBufferChangeListener;)V");
    }

    public void addOnBeforeCompleteListener(AdvertisingEvents.OnBeforeCompleteListener onBeforeCompleteListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBeforeCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnBeforeCompleteListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBeforeCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnBeforeCompleteListener;)V");
        safedk_JWPlayerView_addOnBeforeCompleteListener_2caef5a01911f42df4a065ed49c897fb(onBeforeCompleteListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBeforeCompleteListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnBeforeCompleteListener;)V");
    }

    public void addOnBeforePlayListener(AdvertisingEvents.OnBeforePlayListener onBeforePlayListener) {
        Logger.d("JWPlayer|SafeDK: Execution> Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBeforePlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnBeforePlayListener;)V");
        if (!DexBridge.isSDKEnabled("com.longtailvideo.jwplayer")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.longtailvideo.jwplayer", "Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBeforePlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnBeforePlayListener;)V");
        safedk_JWPlayerView_addOnBeforePlayListener_63a80401c48ce3089501845198acd5e0(onBeforePlayListener);
        instance.stopMeasure("Lcom/longtailvideo/jwplayer/JWPlayerView;->addOnBeforePlayListener(Lcom/longtailvideo/jwplayer/events/listeners/AdvertisingEvents$OnBeforePlayListener;)V");
    }
}
