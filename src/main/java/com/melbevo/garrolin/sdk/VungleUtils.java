/*
 * Gives the app a static facade over the Vungle ad SDK, covering initialization, pause and resume,
 * event listeners, a playability check and ad playback with a configured AdConfig. Each public
 * method gets the VunglePub singleton through one wrapper and passes it to a second wrapper that
 * makes the actual call, so the public methods never touch the SDK directly. Every wrapper logs
 * the call and checks DexBridge.isSDKEnabled("com.vungle"). When the SDK is enabled, the wrapper
 * brackets the SDK call with StartTimeStats start and stop measurements. playAd builds its config
 * through getAdConfig, which takes the user id from GarrolinCore.
 */
package com.melbevo.garrolin.sdk;

import android.content.Context;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

/**
 * Has no mutable fields; the only state the methods share is whatever the SDK keeps behind
 * VunglePub.getInstance and getGlobalAdConfig.
 */
public class VungleUtils {
    /**
     * Read only by init, which passes it unchanged as the app id to VunglePub.init.
     */
    private static final String vungleAppId = "YOUR_VUNGLE_APP_ID";
    /**
     * The boolean from the init wrapper is discarded, so callers get no signal of success; that
     * wrapper gives false whenever the SDK is disabled.
     */
    public static void init(Context context) {
        safedk_VunglePub_init_5b178db3ab7d5f5d7b0687b5432d87d3(safedk_VunglePub_getInstance_66f8454457fab8dd34508c5dcefe5610(),
                context, vungleAppId);
    }

    /**
     * Even when the SDK is disabled the singleton wrapper returns an object, but the onResume
     * wrapper returns before calling anything on it.
     */
    public static void onResume() {
        safedk_VunglePub_onResume_58013745084a74c32d7f760ce07eb57b(safedk_VunglePub_getInstance_66f8454457fab8dd34508c5dcefe5610());
    }

    public static void onPause() {
        safedk_VunglePub_onPause_aa4eb3adce453c5cd3d53dcb70910373(safedk_VunglePub_getInstance_66f8454457fab8dd34508c5dcefe5610());
    }

    /**
     * Java builds the varargs array, so a call with no arguments hands the SDK an empty array
     * rather than null.
     */
    public static void setEventListeners(EventListener ... eventListeners) {
        safedk_VunglePub_setEventListeners_829abd63a280a76fdce516335d98df5b(safedk_VunglePub_getInstance_66f8454457fab8dd34508c5dcefe5610(),
                eventListeners);
    }

    public static void clearEventListeners(){
        safedk_VunglePub_clearEventListeners_695eda2eb4eafa8abc70b34d633a97e8(safedk_VunglePub_getInstance_66f8454457fab8dd34508c5dcefe5610());
    }

    /**
     * Gives false whenever the SDK is disabled, because the wrapper returns before asking
     * VunglePub, so a disabled SDK always reads as having no ad to play.
     */
    public static boolean isAdPlayable() {
        return safedk_VunglePub_isAdPlayable_c2308fb0caf0f61c10add9629026167f(safedk_VunglePub_getInstance_66f8454457fab8dd34508c5dcefe5610());
    }

    /**
     * A new configuration is computed on every call through getAdConfig, and reward_value only
     * matters when isIncentivized is true.
     */
    public static void playAd(boolean isIncentivized, String reward_value) {
        safedk_VunglePub_playAd_ddc1fac394ba48cc74471a3a355c7181(safedk_VunglePub_getInstance_66f8454457fab8dd34508c5dcefe5610(),
                getAdConfig(isIncentivized, reward_value));
    }

    public static AdConfig getAdConfig(boolean isIncentivized, String reward_value) {
        // Starts from the SDK's global config and changes that object in place; a new AdConfig is
        // built only when this lookup returns null.
        AdConfig adConfig = safedk_VunglePub_getGlobalAdConfig_c6956825393363e1082a289e26c40708(safedk_VunglePub_getInstance_66f8454457fab8dd34508c5dcefe5610());
        // While the SDK is disabled, both this lookup and the constructor wrapper yield null, and
        // every setter below returns before touching the object, so getAdConfig returns null.
        if(adConfig == null) {
            adConfig = safedk_AdConfig_init_18f66889a701706fd499a774129623a8();
        }

        if(isIncentivized) {
            // Example: app user id "u42" and reward_value "gems" give "u42_gems"; String.format
            // writes a null part as the text "null".
            String incentivizedUserId = String.format("%s_%s",
                    GarrolinCore.getInstance().getAppUserId(), reward_value);
            safedk_AdConfig_setIncentivized_40700b41adae4a427efa95f2859b1e86(adConfig, true);
            safedk_AdConfig_setIncentivizedUserId_0b5042b6d67ddd402388590a579c299d(adConfig, incentivizedUserId);
        }
        else {
            // Set explicitly so a config that already has incentivized switched on, such as the
            // global one, does not keep that setting for a non-incentivized ad.
            safedk_AdConfig_setIncentivized_40700b41adae4a427efa95f2859b1e86(adConfig, false);
        }

        // These settings apply in both branches and overwrite the global config's values: back
        // button not immediately enabled, immersive mode off, orientation matched to the video,
        // sound on and transition animation off.
        safedk_AdConfig_setBackButtonImmediatelyEnabled_2bb75966ecd0650e6ce7d75fdab70a48(adConfig, false);
        safedk_AdConfig_setImmersiveMode_752e3ffb9e4f2940910a4702c407a93d(adConfig, false);
        safedk_AdConfig_setOrientation_db6732d6d751ad2a3ab7e72add798bb2(adConfig,
                safedk_getSField_Orientation_matchVideo_2957468c859c8e1a7885e4ecf7b2a26c());
        safedk_AdConfig_setSoundEnabled_3198a8d89ed8fe110f6a307f5696f428(adConfig, true);
        safedk_AdConfig_setTransitionAnimationEnabled_1adc7baa11b1c2cc84caea9c7fd97c8c(adConfig, false);
        return adConfig;
    }

    // SafeDK-instrumented wrappers around Vungle SDK calls; each one is skipped when the SDK is disabled.

    public static AdConfig safedk_AdConfig_init_18f66889a701706fd499a774129623a8() {
        // The debug line is logged before the enabled check, so it appears even when the
        // constructor is skipped.
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/AdConfig;-><init>()V");
        // Returns null here rather than an object, so callers cannot dereference the result
        // unchecked; getAdConfig gets by only because its setters also skip while the SDK is
        // disabled.
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        // The signature string passed here is passed again to stopMeasure below; the package name
        // goes only to startMeasure.
        stats.startMeasure("com.vungle", "Lcom/vungle/publisher/AdConfig;-><init>()V");
        AdConfig config = new AdConfig();
        stats.stopMeasure("Lcom/vungle/publisher/AdConfig;-><init>()V");
        return config;
    }

    public static void safedk_AdConfig_setBackButtonImmediatelyEnabled_2bb75966ecd0650e6ce7d75fdab70a48(AdConfig adConfig,
            boolean enabled) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/AdConfig;->setBackButtonImmediatelyEnabled(Z)V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle", "Lcom/vungle/publisher/AdConfig;->setBackButtonImmediatelyEnabled(Z)V");
        // adConfig is dereferenced only after the enabled check, so a null config from getAdConfig
        // is tolerated only while the SDK is disabled.
        adConfig.setBackButtonImmediatelyEnabled(enabled);
        stats.stopMeasure("Lcom/vungle/publisher/AdConfig;->setBackButtonImmediatelyEnabled(Z)V");
    }

    public static void safedk_AdConfig_setImmersiveMode_752e3ffb9e4f2940910a4702c407a93d(AdConfig adConfig, boolean enabled) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/AdConfig;->setImmersiveMode(Z)V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle", "Lcom/vungle/publisher/AdConfig;->setImmersiveMode(Z)V");
        adConfig.setImmersiveMode(enabled);
        stats.stopMeasure("Lcom/vungle/publisher/AdConfig;->setImmersiveMode(Z)V");
    }

    public static void safedk_AdConfig_setIncentivizedUserId_0b5042b6d67ddd402388590a579c299d(AdConfig adConfig, String userId) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/AdConfig;->setIncentivizedUserId(Ljava/lang/String;)V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle",
                "Lcom/vungle/publisher/AdConfig;->setIncentivizedUserId(Ljava/lang/String;)V");
        // userId arrives as getAdConfig built it, for example "u42_gems", the app user id joined
        // to the reward value by an underscore.
        adConfig.setIncentivizedUserId(userId);
        stats.stopMeasure("Lcom/vungle/publisher/AdConfig;->setIncentivizedUserId(Ljava/lang/String;)V");
    }

    public static void safedk_AdConfig_setIncentivized_40700b41adae4a427efa95f2859b1e86(AdConfig adConfig, boolean incentivized) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/AdConfig;->setIncentivized(Z)V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle", "Lcom/vungle/publisher/AdConfig;->setIncentivized(Z)V");
        adConfig.setIncentivized(incentivized);
        stats.stopMeasure("Lcom/vungle/publisher/AdConfig;->setIncentivized(Z)V");
    }

    public static void safedk_AdConfig_setOrientation_db6732d6d751ad2a3ab7e72add798bb2(AdConfig adConfig, Orientation orientation) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/AdConfig;->setOrientation(Lcom/vungle/publisher/Orientation;)V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle",
                "Lcom/vungle/publisher/AdConfig;->setOrientation(Lcom/vungle/publisher/Orientation;)V");
        // getAdConfig supplies the value read by the matchVideo field wrapper at the end of the
        // class.
        adConfig.setOrientation(orientation);
        stats.stopMeasure("Lcom/vungle/publisher/AdConfig;->setOrientation(Lcom/vungle/publisher/Orientation;)V");
    }

    public static void safedk_AdConfig_setSoundEnabled_3198a8d89ed8fe110f6a307f5696f428(AdConfig adConfig, boolean enabled) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/AdConfig;->setSoundEnabled(Z)V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle", "Lcom/vungle/publisher/AdConfig;->setSoundEnabled(Z)V");
        adConfig.setSoundEnabled(enabled);
        stats.stopMeasure("Lcom/vungle/publisher/AdConfig;->setSoundEnabled(Z)V");
    }

    public static void safedk_AdConfig_setTransitionAnimationEnabled_1adc7baa11b1c2cc84caea9c7fd97c8c(AdConfig adConfig,
            boolean enabled) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/AdConfig;->setTransitionAnimationEnabled(Z)V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle", "Lcom/vungle/publisher/AdConfig;->setTransitionAnimationEnabled(Z)V");
        adConfig.setTransitionAnimationEnabled(enabled);
        stats.stopMeasure("Lcom/vungle/publisher/AdConfig;->setTransitionAnimationEnabled(Z)V");
    }

    public static void safedk_VunglePub_clearEventListeners_695eda2eb4eafa8abc70b34d633a97e8(VunglePub vunglePub) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/VunglePub;->clearEventListeners()V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle", "Lcom/vungle/publisher/VunglePub;->clearEventListeners()V");
        vunglePub.clearEventListeners();
        stats.stopMeasure("Lcom/vungle/publisher/VunglePub;->clearEventListeners()V");
    }

    public static AdConfig safedk_VunglePub_getGlobalAdConfig_c6956825393363e1082a289e26c40708(VunglePub vunglePub) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/VunglePub;->getGlobalAdConfig()Lcom/vungle/publisher/AdConfig;");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle",
                "Lcom/vungle/publisher/VunglePub;->getGlobalAdConfig()Lcom/vungle/publisher/AdConfig;");
        // getAdConfig handles a null result from this call by constructing its own AdConfig.
        AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();
        stats.stopMeasure("Lcom/vungle/publisher/VunglePub;->getGlobalAdConfig()Lcom/vungle/publisher/AdConfig;");
        return globalAdConfig;
    }

    /**
     * The singleton is looked up again for each facade call instead of being cached, so each call
     * also logs and measures this lookup.
     */
    public static VunglePub safedk_VunglePub_getInstance_66f8454457fab8dd34508c5dcefe5610() {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/VunglePub;->getInstance()Lcom/vungle/publisher/VunglePub;");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            // When disabled, this returns whatever DexBridge.generateEmptyObject builds for the
            // type, and the follow-up wrapper then returns before calling any method on that
            // object.
            return (VunglePub) DexBridge.generateEmptyObject("Lcom/vungle/publisher/VunglePub;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle",
                "Lcom/vungle/publisher/VunglePub;->getInstance()Lcom/vungle/publisher/VunglePub;");
        VunglePub vunglePub = VunglePub.getInstance();
        stats.stopMeasure("Lcom/vungle/publisher/VunglePub;->getInstance()Lcom/vungle/publisher/VunglePub;");
        return vunglePub;
    }

    public static boolean safedk_VunglePub_init_5b178db3ab7d5f5d7b0687b5432d87d3(VunglePub vunglePub, Context context, String appId) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/VunglePub;->init(Landroid/content/Context;Ljava/lang/String;)Z");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle",
                "Lcom/vungle/publisher/VunglePub;->init(Landroid/content/Context;Ljava/lang/String;)Z");
        // The result goes back to init, which ignores it.
        boolean initialized = vunglePub.init(context, appId);
        stats.stopMeasure("Lcom/vungle/publisher/VunglePub;->init(Landroid/content/Context;Ljava/lang/String;)Z");
        return initialized;
    }

    public static boolean safedk_VunglePub_isAdPlayable_c2308fb0caf0f61c10add9629026167f(VunglePub vunglePub) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/VunglePub;->isAdPlayable()Z");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle", "Lcom/vungle/publisher/VunglePub;->isAdPlayable()Z");
        // The answer comes straight from the SDK when it is enabled; no caching or retry happens
        // here.
        boolean adPlayable = vunglePub.isAdPlayable();
        stats.stopMeasure("Lcom/vungle/publisher/VunglePub;->isAdPlayable()Z");
        return adPlayable;
    }

    public static void safedk_VunglePub_onPause_aa4eb3adce453c5cd3d53dcb70910373(VunglePub vunglePub) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/VunglePub;->onPause()V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle", "Lcom/vungle/publisher/VunglePub;->onPause()V");
        vunglePub.onPause();
        stats.stopMeasure("Lcom/vungle/publisher/VunglePub;->onPause()V");
    }

    public static void safedk_VunglePub_onResume_58013745084a74c32d7f760ce07eb57b(VunglePub vunglePub) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/VunglePub;->onResume()V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle", "Lcom/vungle/publisher/VunglePub;->onResume()V");
        vunglePub.onResume();
        stats.stopMeasure("Lcom/vungle/publisher/VunglePub;->onResume()V");
    }

    public static void safedk_VunglePub_playAd_ddc1fac394ba48cc74471a3a355c7181(VunglePub vunglePub, AdConfig adConfig) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/VunglePub;->playAd(Lcom/vungle/publisher/AdConfig;)V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle",
                "Lcom/vungle/publisher/VunglePub;->playAd(Lcom/vungle/publisher/AdConfig;)V");
        // adConfig comes from getAdConfig, which can be null only on the disabled path, and that
        // path returns above before reaching this call.
        vunglePub.playAd(adConfig);
        stats.stopMeasure("Lcom/vungle/publisher/VunglePub;->playAd(Lcom/vungle/publisher/AdConfig;)V");
    }

    public static void safedk_VunglePub_setEventListeners_829abd63a280a76fdce516335d98df5b(VunglePub vunglePub,
            EventListener[] eventListeners) {
        Logger.d("Vungle|SafeDK: Call> Lcom/vungle/publisher/VunglePub;->setEventListeners([Lcom/vungle/publisher/EventListener;)V");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle",
                "Lcom/vungle/publisher/VunglePub;->setEventListeners([Lcom/vungle/publisher/EventListener;)V");
        // The array reaches the SDK as given, including an empty array from a setEventListeners
        // call with no arguments.
        vunglePub.setEventListeners(eventListeners);
        stats.stopMeasure("Lcom/vungle/publisher/VunglePub;->setEventListeners([Lcom/vungle/publisher/EventListener;)V");
    }

    public static Orientation safedk_getSField_Orientation_matchVideo_2957468c859c8e1a7885e4ecf7b2a26c() {
        Logger.d("Vungle|SafeDK: SField> Lcom/vungle/publisher/Orientation;->matchVideo:Lcom/vungle/publisher/Orientation;");
        if(!DexBridge.isSDKEnabled("com.vungle")) {
            // When disabled, this returns a generated object, as the getInstance wrapper does; the
            // orientation setter then returns before using it.
            return (Orientation) DexBridge.generateEmptyObject("Lcom/vungle/publisher/Orientation;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.vungle",
                "Lcom/vungle/publisher/Orientation;->matchVideo:Lcom/vungle/publisher/Orientation;");
        // A static field read is logged and measured like a method call, under a signature that
        // uses the field descriptor in place of a method descriptor.
        Orientation matchVideo = Orientation.matchVideo;
        stats.stopMeasure("Lcom/vungle/publisher/Orientation;->matchVideo:Lcom/vungle/publisher/Orientation;");
        return matchVideo;
    }
}
