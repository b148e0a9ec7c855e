/*
 * Shows a Supersonic mediation interstitial or rewarded video as one ad step and turns the SDK
 * listener callbacks into step outcomes. show() reads the AdUnit parameter, registers this object
 * as the matching listener, and tries to show an ad at once; when none is ready, the step ends as
 * no-fill. Every SDK callback reports a response through onStepHandlerAdResponse. Close events
 * complete the step, and show failures end it as no-fill. The showing flags and the inherited
 * fireStepAction check keep a show from starting twice. Each static helper logs its call, returns
 * early or false when DexBridge reports the SDK disabled, and otherwise times the SDK call with
 * StartTimeStats.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class SupersonicStep<TContainer> extends OpStep<TContainer> implements InterstitialListener,
        RewardedVideoListener {

    private static final String TAG = SupersonicStep.class.getSimpleName();

    public SupersonicStep(final Parcel source) {
        super(source);
    }

    public SupersonicStep(final String opportunityId, final OpportunityStep step, final OpStepLabel opStepLabel, final TContainer parentContainer, final Bundle stepParams) {
        super(opportunityId, step, opStepLabel, parentContainer, stepParams);
    }

    public static Parcelable.Creator<SupersonicStep> CREATOR = new Parcelable.Creator<SupersonicStep>() {
        @Override
        public SupersonicStep createFromParcel(final Parcel source) {
            return new SupersonicStep(source);
        }

        @Override
        public SupersonicStep[] newArray(final int size) {
            return new SupersonicStep[size];
        }
    };

    /**
     * Fetched again on each show(). It is null when the factory helper finds the SDK disabled, and
     * the other helpers check the same enablement before they touch it.
     */
    private Supersonic mMediationAgent;

    private String mAdUnit;
    private String mPlacementName;

    /**
     * These flags are set once a show call has been made and this class never resets them, so
     * later calls to the show methods have no effect.
     */
    private boolean isInterstitialShowing = false;
    private boolean isRewardedVideoShowing = false;

    private boolean taggedAdRequest = false;

    @Override
    public void show() {
        super.show();

        // Runs before the request and response reports below, which go through the same inherited
        // step-handler methods.
        initStepHandler(this);

        mMediationAgent = safedk_SupersonicFactory_getInstance_31916eabcf82a9f18048e2b070d238ed();

        mAdUnit = getParam("AdUnit", "");

        // The comparison ignores case, so "interstitial" also selects this path. PlacementName has
        // its own default for each ad type.
        if (mAdUnit.equalsIgnoreCase("Interstitial")) {
            mPlacementName = getParam("PlacementName", "DefaultInterstitial");

            // The listener is set before showInterstitial, so callbacks triggered by the show
            // reach this object.
            safedk_Supersonic_setInterstitialListener_83f37a8b357075dead9ce84f337f04e8(mMediationAgent, this);
            showInterstitial();
        }

        if (mAdUnit.equalsIgnoreCase("RewardedVideo")) {
            mPlacementName = getParam("PlacementName", "DefaultRewardedVideo");

            safedk_Supersonic_setRewardedVideoListener_5f225d572151944a2af2cadd9e483bc0(mMediationAgent, this);
            showRewardedVideo();
        }

        // An AdUnit that matches neither type above, including an empty one, ends the step as no-fill.
        if (TextUtils.isEmpty(mAdUnit) || (!mAdUnit.equalsIgnoreCase("Interstitial")
                && !mAdUnit.equalsIgnoreCase("RewardedVideo"))) {
            fireStepNoFill();
        }
    }

    @Override
    public void onBackPressed(final TContainer tContainer) {
        super.onBackPressed(tContainer);
        fireStepCancelled();
    }

    private void showInterstitial() {
        JRGLog.log();

        // Does nothing once fireStepAction is set or an interstitial has already been shown. When
        // an ad is ready, it shows the ad, reports the request and sets the flag, so a second call
        // returns without effect.
        if (!fireStepAction && !isInterstitialShowing) {
            // This returns false when the SDK is disabled, so the step ends as no-fill instead of
            // waiting.
            if (safedk_Supersonic_isInterstitialReady_463a966cc4b0b9a83adc0aef0f2ba07b(mMediationAgent)) {
                safedk_Supersonic_showInterstitial_1d3877b4899e0712f7e0089b26bd2b18(mMediationAgent, mPlacementName);
                onStepHandlerAdRequest();
                isInterstitialShowing = true;
            } else {
                fireStepNoFill();
            }

            if (!taggedAdRequest) {
                taggedAdRequest = true;
            }
        }
    }

    private void showRewardedVideo() {
        JRGLog.log();

        // Also reached from onVideoAvailabilityChanged, so it can run several times; the flag
        // check stops a video that has already started from being shown again.
        if (!fireStepAction && !isRewardedVideoShowing) {
            if (safedk_Supersonic_isRewardedVideoAvailable_dace6e7a5ccf4ca6cf36a069e71b712e(mMediationAgent)) {
                safedk_Supersonic_showRewardedVideo_3f7d50619f998fe131f65ea09a888514(mMediationAgent, mPlacementName);
                onStepHandlerAdRequest();
                isRewardedVideoShowing = true;
            } else {
                fireStepNoFill();
            }

            if (!taggedAdRequest) {
                taggedAdRequest = true;
            }
        }
    }

    /**
     * The init, ready, load-failed, open, show-success and click callbacks only report a response;
     * none of them ends the step.
     */
    @Override
    public void onInterstitialInitSuccess() {
        JRGLog.log();
        onStepHandlerAdResponse();
    }

    @Override
    public void onInterstitialInitFailed(final SupersonicError supersonicError) {
        JRGLog.log(supersonicError);
        onStepHandlerAdResponse();
    }

    @Override
    public void onInterstitialReady() {
        JRGLog.log();
        onStepHandlerAdResponse();
    }

    @Override
    public void onInterstitialLoadFailed(final SupersonicError supersonicError) {
        JRGLog.log(supersonicError);
        onStepHandlerAdResponse();
    }

    @Override
    public void onInterstitialOpen() {
        JRGLog.log();
        onStepHandlerAdResponse();
    }

    /**
     * Asks the shared agent to load another interstitial, then completes the step. Completion
     * comes last, after the response is reported.
     */
    @Override
    public void onInterstitialClose() {
        JRGLog.log();
        onStepHandlerAdResponse();
        safedk_Supersonic_loadInterstitial_e03ef05e5979b87daa030f84531b3915(mMediationAgent);
        fireStepComplete(false);
    }

    @Override
    public void onInterstitialShowSuccess() {
        JRGLog.log();
        onStepHandlerAdResponse();
    }

    /**
     * Reports the response first, then ends the step as no-fill.
     */
    @Override
    public void onInterstitialShowFailed(final SupersonicError supersonicError) {
        JRGLog.log(supersonicError);
        onStepHandlerAdResponse();
        fireStepNoFill();
    }

    @Override
    public void onInterstitialClick() {
        JRGLog.log();
        onStepHandlerAdResponse();
    }

    /**
     * The rewarded-video init callbacks, success and failure alike, only report a response.
     */
    @Override
    public void onRewardedVideoInitSuccess() {
        JRGLog.log();
        onStepHandlerAdResponse();
    }

    @Override
    public void onRewardedVideoInitFail(final SupersonicError supersonicError) {
        JRGLog.log(supersonicError);
        onStepHandlerAdResponse();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        JRGLog.log();
        onStepHandlerAdResponse();
    }

    /**
     * Closing the video completes the step. onRewardedVideoAdRewarded, by contrast, only reports a
     * response.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        JRGLog.log();
        onStepHandlerAdResponse();
        fireStepComplete(false);
    }

    /**
     * Retries the show on every availability change. For example, with available false and no
     * video shown yet, showRewardedVideo finds no video and fires no-fill.
     */
    @Override
    public void onVideoAvailabilityChanged(final boolean available) {
        JRGLog.log(available);
        onStepHandlerAdResponse();
        showRewardedVideo();
    }

    @Override
    public void onVideoStart() {
        JRGLog.log();
        onStepHandlerAdResponse();
    }

    @Override
    public void onVideoEnd() {
        JRGLog.log();
        onStepHandlerAdResponse();
    }

    @Override
    public void onRewardedVideoAdRewarded(final Placement placement) {
        JRGLog.log(placement);
        onStepHandlerAdResponse();
    }

    /**
     * Reports the response, then ends the step as no-fill, as the interstitial show failure does.
     */
    @Override
    public void onRewardedVideoShowFail(final SupersonicError supersonicError) {
        JRGLog.log(supersonicError);
        onStepHandlerAdResponse();
        fireStepNoFill();
    }

    /**
     * Returns null when DexBridge reports the SDK disabled for the given key. Otherwise it
     * brackets SupersonicFactory.getInstance between startMeasure and stopMeasure.
     */
    public static Supersonic safedk_SupersonicFactory_getInstance_31916eabcf82a9f18048e2b070d238ed() {
        Logger.d("Supersonic|SafeDK: Call> Lcom/supersonic/mediationsdk/sdk/SupersonicFactory;->getInstance()Lcom/supersonic/mediationsdk/sdk/Supersonic;");
        if (!DexBridge.isSDKEnabled("com.lanrania")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.lanrania",
                "Lcom/supersonic/mediationsdk/sdk/SupersonicFactory;->getInstance()Lcom/supersonic/mediationsdk/sdk/Supersonic;");
        Supersonic supersonic = SupersonicFactory.getInstance();
        instance.stopMeasure("Lcom/supersonic/mediationsdk/sdk/SupersonicFactory;->getInstance()Lcom/supersonic/mediationsdk/sdk/Supersonic;");
        return supersonic;
    }

    /**
     * Returns false without touching the agent when the SDK is disabled, so a null agent from the
     * factory helper is never dereferenced on this path, and show() treats the result as no-fill.
     */
    public static boolean safedk_Supersonic_isInterstitialReady_463a966cc4b0b9a83adc0aef0f2ba07b(final Supersonic supersonic) {
        Logger.d("Supersonic|SafeDK: Call> Lcom/supersonic/mediationsdk/sdk/Supersonic;->isInterstitialReady()Z");
        if (!DexBridge.isSDKEnabled("com.lanrania")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.lanrania",
                "Lcom/supersonic/mediationsdk/sdk/Supersonic;->isInterstitialReady()Z");
        boolean interstitialReady = supersonic.isInterstitialReady();
        instance.stopMeasure("Lcom/supersonic/mediationsdk/sdk/Supersonic;->isInterstitialReady()Z");
        return interstitialReady;
    }

    public static boolean safedk_Supersonic_isRewardedVideoAvailable_dace6e7a5ccf4ca6cf36a069e71b712e(final Supersonic supersonic) {
        Logger.d("Supersonic|SafeDK: Call> Lcom/supersonic/mediationsdk/sdk/Supersonic;->isRewardedVideoAvailable()Z");
        if (!DexBridge.isSDKEnabled("com.lanrania")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.lanrania",
                "Lcom/supersonic/mediationsdk/sdk/Supersonic;->isRewardedVideoAvailable()Z");
        boolean rewardedVideoAvailable = supersonic.isRewardedVideoAvailable();
        instance.stopMeasure("Lcom/supersonic/mediationsdk/sdk/Supersonic;->isRewardedVideoAvailable()Z");
        return rewardedVideoAvailable;
    }

    /**
     * The call is skipped without any signal when the SDK is disabled, so onInterstitialClose
     * still completes the step.
     */
    public static void safedk_Supersonic_loadInterstitial_e03ef05e5979b87daa030f84531b3915(final Supersonic supersonic) {
        Logger.d("Supersonic|SafeDK: Call> Lcom/supersonic/mediationsdk/sdk/Supersonic;->loadInterstitial()V");
        if (!DexBridge.isSDKEnabled("com.lanrania")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.lanrania", "Lcom/supersonic/mediationsdk/sdk/Supersonic;->loadInterstitial()V");
        supersonic.loadInterstitial();
        instance.stopMeasure("Lcom/supersonic/mediationsdk/sdk/Supersonic;->loadInterstitial()V");
    }

    /**
     * Skipping the registration when the SDK is disabled means no callbacks reach this step; in
     * that case the step ends through the not-ready branch in showInterstitial.
     */
    public static void safedk_Supersonic_setInterstitialListener_83f37a8b357075dead9ce84f337f04e8(final Supersonic supersonic,
            final InterstitialListener listener) {
        Logger.d("Supersonic|SafeDK: Call> Lcom/supersonic/mediationsdk/sdk/Supersonic;->setInterstitialListener(Lcom/supersonic/mediationsdk/sdk/InterstitialListener;)V");
        if (!DexBridge.isSDKEnabled("com.lanrania")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.lanrania",
                "Lcom/supersonic/mediationsdk/sdk/Supersonic;->setInterstitialListener(Lcom/supersonic/mediationsdk/sdk/InterstitialListener;)V");
        supersonic.setInterstitialListener(listener);
        instance.stopMeasure("Lcom/supersonic/mediationsdk/sdk/Supersonic;->setInterstitialListener(Lcom/supersonic/mediationsdk/sdk/InterstitialListener;)V");
    }

    public static void safedk_Supersonic_setRewardedVideoListener_5f225d572151944a2af2cadd9e483bc0(final Supersonic supersonic,
            final RewardedVideoListener listener) {
        Logger.d("Supersonic|SafeDK: Call> Lcom/supersonic/mediationsdk/sdk/Supersonic;->setRewardedVideoListener(Lcom/supersonic/mediationsdk/sdk/RewardedVideoListener;)V");
        if (!DexBridge.isSDKEnabled("com.lanrania")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.lanrania",
                "Lcom/supersonic/mediationsdk/sdk/Supersonic;->setRewardedVideoListener(Lcom/supersonic/mediationsdk/sdk/RewardedVideoListener;)V");
        supersonic.setRewardedVideoListener(listener);
        instance.stopMeasure("Lcom/supersonic/mediationsdk/sdk/Supersonic;->setRewardedVideoListener(Lcom/supersonic/mediationsdk/sdk/RewardedVideoListener;)V");
    }

    /**
     * Reached from showInterstitial only after the readiness helper returned true, which already
     * required the SDK to be enabled.
     */
    public static void safedk_Supersonic_showInterstitial_1d3877b4899e0712f7e0089b26bd2b18(final Supersonic supersonic, final String placementName) {
        Logger.d("Supersonic|SafeDK: Call> Lcom/supersonic/mediationsdk/sdk/Supersonic;->showInterstitial(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.lanrania")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.lanrania",
                "Lcom/supersonic/mediationsdk/sdk/Supersonic;->showInterstitial(Ljava/lang/String;)V");
        supersonic.showInterstitial(placementName);
        instance.stopMeasure("Lcom/supersonic/mediationsdk/sdk/Supersonic;->showInterstitial(Ljava/lang/String;)V");
    }

    public static void safedk_Supersonic_showRewardedVideo_3f7d50619f998fe131f65ea09a888514(final Supersonic supersonic, final String placementName) {
        Logger.d("Supersonic|SafeDK: Call> Lcom/supersonic/mediationsdk/sdk/Supersonic;->showRewardedVideo(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.lanrania")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.lanrania",
                "Lcom/supersonic/mediationsdk/sdk/Supersonic;->showRewardedVideo(Ljava/lang/String;)V");
        supersonic.showRewardedVideo(placementName);
        instance.stopMeasure("Lcom/supersonic/mediationsdk/sdk/Supersonic;->showRewardedVideo(Ljava/lang/String;)V");
    }
}
