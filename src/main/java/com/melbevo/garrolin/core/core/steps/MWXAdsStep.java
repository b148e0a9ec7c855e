/*
 * Shows one ad from the MWX network as an opportunity step, on top of HamsterWheelOpStep's timeout
 * and playlist-complete settings. show() fires a no-fill when AdManager's MWX init config says not
 * to initialise. Otherwise it reads the ad format from the MWXCacheJson content and hands the
 * activity, the MWX cache and this object as listeners to MWXUtils. Results arrive through the
 * JRGAdListener and OnReturnListener callbacks, which report request, response, start and complete
 * events once each, then complete the step on success or fire a no-fill on failure. The MWX
 * interstitial and rewardable callbacks only log. Four booleans record which events were reported
 * and travel through the Parcel, so a restored step does not report them again.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.ads.AdContent;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.ads.interfaces.JRGAdListener;
import com.melbevo.garrolin.ads.interfaces.OnReturnListener;
import com.melbevo.garrolin.ads.objects.JRGAdObject;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.json.cache.MWXCacheJson;
import com.melbevo.garrolin.sdk.mwx.MWXUtils;
import com.cyreno.mwx2.MWXInterstitial;
import com.cyreno.mwx2.MWXInterstitialListener;
import com.cyreno.mwx2.MWXReward;
import com.cyreno.mwx2.MWXRewardable;
import com.cyreno.mwx2.MWXRewardableListener;

import java.util.List;
import java.util.Map;

public class MWXAdsStep<TContainer> extends HamsterWheelOpStep<TContainer>
        implements MWXInterstitialListener, MWXRewardableListener, JRGAdListener, OnReturnListener {

    private static final String TAG = MWXAdsStep.class.getSimpleName();

    /**
     * Set in show() from the content; if it stays null, or matches no known format, the step fires
     * a no-fill.
     */
    private String adFormat;
    private String adUnitId;

    /**
     * Each of these four flags lets its analytics event reach the superclass at most once per step
     * instance. Both onAdResponse and onReturn report responses, but only the first of them to run
     * is forwarded.
     */
    private boolean onAdRequest = false;
    private boolean onAdResponse = false;
    private boolean onAdStart = false;
    private boolean onAdComplete = false;

    public static Parcelable.Creator<MWXAdsStep> CREATOR = new Parcelable.Creator<MWXAdsStep>() {
        @Override
        public MWXAdsStep createFromParcel(Parcel source) {
            return new MWXAdsStep(source);
        }

        @Override
        public MWXAdsStep[] newArray(int size) {
            return new MWXAdsStep[size];
        }
    };

    public MWXAdsStep(String uniqueOppID,
                      String systemOppID,
                      OpportunityStep opportunityStep,
                      OpStepLabel opStepLabel,
                      TContainer parentContainer,
                      Bundle bundle) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, bundle);
    }

    /**
     * The reads must follow writeToParcel exactly: superclass state first, then the four flags in
     * the same order. Any mismatch shifts every later value.
     */
    public MWXAdsStep(Parcel source) {
        super(source);

        onAdRequest = source.readByte() != 0;
        onAdResponse = source.readByte() != 0;
        onAdStart = source.readByte() != 0;
        onAdComplete = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Each flag is written as one byte, 1 for true and 0 for false, and read back with != 0.
        dest.writeByte((byte) (onAdRequest ? 1 : 0));
        dest.writeByte((byte) (onAdResponse ? 1 : 0));
        dest.writeByte((byte) (onAdStart ? 1 : 0));
        dest.writeByte((byte) (onAdComplete ? 1 : 0));
    }

    //-----------------------------------------
    // Bundle Cache Methods
    //-----------------------------------------

    @Override
    protected Boolean getDefaultPlaylistComplete() {
        // The default playlist-complete value for this step is the remote variable
        // FE_AD_MWX_PLAYLIST_COMPLETE rather than a constant.
        return LeanplumVariables.FE_AD_MWX_PLAYLIST_COMPLETE.value();
    }

    @Override
    protected int getTimeout() {
        // The numeric remote variable is turned into a String so that the superclass's
        // getTimeout(String) can parse it.
        return getTimeout(String.valueOf(LeanplumVariables.FE_AD_MWX_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    //-----------------------------------------
    // Step Lifecycle
    //-----------------------------------------

    @Override
    public void show() {
        super.show();

        // When initialisation is disabled, the skip reason is logged and tagged, then a no-fill is
        // fired. The return keeps any handler or ad request from starting.
        if (!AdManager.getAdInitConfigMWX().shouldInitialize()) {
            JRGLog.d(TAG, "MWX disabled by " + AdManager.getAdInitConfigMWX().getAdInitSkipReason());
            tagAdSkipEvent(AdManager.getAdInitConfigMWX().getAdInitSkipReason(), null);
            fireStepNoFill();
            return;
        }

        initStepHandler(this);

        MWXCacheJson adFormatJson = getContent(MWXCacheJson.class);

        // Missing content fires a no-fill and leaves adFormat as it was, so the null check below
        // also applies.
        if (adFormatJson != null) {
            this.adFormat = adFormatJson.getAdFormat();
            this.adUnitId = adFormatJson.getAdUnitId();
        }
        else {
            fireStepNoFill();
        }

        // The format is compared case-insensitively with each AdContent.AdFormat value's
        // toString(). RewardedVideo takes the rewardable path, while Interstitial, Static and
        // Video all use handleMWXInterstitial.
        if (adFormat == null) {
            fireStepNoFill();
        }
        else if (adFormat.equalsIgnoreCase(AdContent.AdFormat.Interstitial.toString())) {
            // This step is passed as each listener argument, so the ad's progress and result reach
            // the callbacks below.
            MWXUtils.handleMWXInterstitial(
                    getParentActivity(),
                    adFormatJson,
                    getStepId(),
                    getLabel(),
                    getContent(),
                    getRecap(),
                    this,
                    AdManager.getCacheMWX(),
                    opportunityStep.getPlacement(),
                    true,
                    this,
                    this);
        }
        else if (adFormat.equalsIgnoreCase(AdContent.AdFormat.RewardedVideo.toString())) {
            MWXUtils.handleMWXRewardable(
                    getParentActivity(),
                    adFormatJson,
                    getStepId(),
                    getLabel(),
                    getContent(),
                    getRecap(),
                    this,
                    AdManager.getCacheMWX(),
                    opportunityStep.getPlacement(),
                    true,
                    this,
                    this);
        }
        else if (adFormat.equalsIgnoreCase(AdContent.AdFormat.Static.toString())) {
            MWXUtils.handleMWXInterstitial(
                    getParentActivity(),
                    adFormatJson,
                    getStepId(),
                    getLabel(),
                    getContent(),
                    getRecap(),
                    this,
                    AdManager.getCacheMWX(),
                    opportunityStep.getPlacement(),
                    true,
                    this,
                    this);
        }
        else if (adFormat.equalsIgnoreCase(AdContent.AdFormat.Video.toString())) {
            MWXUtils.handleMWXInterstitial(
                    getParentActivity(),
                    adFormatJson,
                    getStepId(),
                    getLabel(),
                    getContent(),
                    getRecap(),
                    this,
                    AdManager.getCacheMWX(),
                    opportunityStep.getPlacement(),
                    true,
                    this,
                    this);
        }
        else {
            // A format string that matches none of the four known formats fires a no-fill.
            fireStepNoFill();
        }
    }

    //-----------------------------------------
    // Back Press
    //-----------------------------------------

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        // The back button always cancels the step, even while an ad is loading or showing.
        fireStepCancelled();
    }

    //-----------------------------------------
    // Ad Step Methods
    //-----------------------------------------
    @Override
    public void onAdStepRequest(Map<String, Object> parameters) {

        // The flag is set before the superclass call, so a repeat call during that call is already
        // ignored.
        if (!onAdRequest) {
            onAdRequest = true;
            super.onAdStepRequest(parameters);
        }
    }

    @Override
    public void onAdStepResponse(boolean success, String reasonForFailure, String reasonDetail, String method_name, List<String> method_parameters, Map<String, Object> parameters) {

        if (!onAdResponse) {
            onAdResponse = true;
            super.onAdStepResponse(success, reasonForFailure, reasonDetail, method_name, method_parameters, parameters);
        }
    }

    @Override
    public void onAdStepStart(boolean success, String reasonForFailure, String reasonDetail, String method_name, List<String> method_parameters, Map<String, Object> parameters) {

        if (!onAdStart) {
            onAdStart = true;
            super.onAdStepStart(success, reasonForFailure, reasonDetail, method_name, method_parameters, parameters);
        }
    }

    @Override
    public void onAdStepComplete(boolean success, String reasonForFailure, String reasonDetail, String method_name, List<String> method_parameters, Map<String, Object> parameters) {

        if (!onAdComplete) {
            onAdComplete = true;
            super.onAdStepComplete(success, reasonForFailure, reasonDetail, method_name, method_parameters, parameters);
        }
    }

    //-----------------------------------------
    // MWX Interstitial Listener Methods
    //
    // NOTE: won't call OnReturnListener for these...
    //-----------------------------------------

    @Override
    public void onInterstitialLoaded(MWXInterstitial mwxInterstitial) {
        // Like every other MWX interstitial and rewardable callback here, this only logs; the
        // step's outcome is decided in the JRGAdListener and OnReturnListener methods.
        JRGLog.log(mwxInterstitial);
        if (fireStepAction) { return; }
    }

    @Override
    public void onInterstitialFailed(MWXInterstitial mwxInterstitial) {
        JRGLog.log(mwxInterstitial);
        if (fireStepAction) { return; }
    }

    @Override
    public void onInterstitialShow(MWXInterstitial mwxInterstitial) {
        JRGLog.log(mwxInterstitial);
        if (fireStepAction) { return; }
    }

    @Override
    public void onInterstitialShown(MWXInterstitial mwxInterstitial) {
        JRGLog.log(mwxInterstitial);
        if (fireStepAction) { return; }
    }

    @Override
    public void onInterstitialClicked(MWXInterstitial mwxInterstitial) {
        JRGLog.log(mwxInterstitial);
        if (fireStepAction) { return; }
    }

    @Override
    public void onInterstitialDismissed(MWXInterstitial mwxInterstitial) {
        JRGLog.log(mwxInterstitial);
        if (fireStepAction) { return; }
    }

    @Override
    public void interstitialHasFANPayload(String payload, String placement) {
        JRGLog.log(payload, placement);
        if (fireStepAction) { return; }
    }

    //-----------------------------------------
    // MWX Rewardable Listener Methods
    //
    // NOTE: won't call OnReturnListener for these...
    //-----------------------------------------

    @Override
    public void onRewardableLoaded(MWXRewardable mwxRewardable) {
        JRGLog.log(mwxRewardable);
        if (fireStepAction) { return; }
    }

    @Override
    public void onRewardableFailed(MWXRewardable mwxRewardable) {
        JRGLog.log(mwxRewardable);
        if (fireStepAction) { return; }
    }

    @Override
    public void onRewardableShow(MWXRewardable mwxRewardable) {
        JRGLog.log(mwxRewardable);
        if (fireStepAction) { return; }
    }

    @Override
    public void onRewardableShown(MWXRewardable mwxRewardable) {
        JRGLog.log(mwxRewardable);
        if (fireStepAction) { return; }
    }

    @Override
    public void onRewardableClicked(MWXRewardable mwxRewardable) {
        JRGLog.log(mwxRewardable);
        if (fireStepAction) { return; }
    }

    @Override
    public void onRewardableDismiss(MWXRewardable mwxRewardable) {
        JRGLog.log(mwxRewardable);
        if (fireStepAction) { return; }
    }

    @Override
    public void onRewardableDismissed(MWXRewardable mwxRewardable) {
        JRGLog.log(mwxRewardable);
        if (fireStepAction) { return; }
    }

    @Override
    public void onRewardableRewardUser(MWXRewardable mwxRewardable, MWXReward mwxReward) {
        JRGLog.log(mwxRewardable, mwxReward);
        if (fireStepAction) { return; }
    }

    @Override
    public void setRewardedCurrencyData(String currencyType, String currencyAmount) {
        JRGLog.log(currencyType, currencyAmount);
        if (fireStepAction) { return; }
    }


    //-----------------------------------------
    // JRG Ads Listener Methods
    //-----------------------------------------

    @Override
    public void onAdRequest(String ad_network) {
        JRGLog.log(ad_network);
        // Reported with null parameters, and passed on only the first time because of the
        // onAdRequest guard.
        onAdStepRequest(null);
        if (fireStepAction) { return; }
    }

    @Override
    public void onAdResponse(String ad_network, JRGAdObject jrgAdObject, boolean isSuccess) {
        JRGLog.log(ad_network, jrgAdObject, isSuccess);

        // jrgAdObject is read without a null check here, unlike in onReturn, so this callback
        // needs a non-null object.
        onAdStepResponse(isSuccess,
                jrgAdObject.getReasonForFailure(),
                jrgAdObject.getReasonDetail(),
                jrgAdObject.getMethodName(),
                jrgAdObject.getMethodParameters(),
                null);

        // When the inherited fireStepAction flag is set, analytics are still reported but no
        // further outcome is fired.
        if (fireStepAction) { return; }

        // A failed load response ends the step with a no-fill.
        waterfallIfSuccessIsFalse(isSuccess);
    }

    @Override
    public void onAdStart(String ad_network, JRGAdObject jrgAdObject, boolean isSuccess) {
        JRGLog.log(ad_network, jrgAdObject, isSuccess);
        // The start event is reported once, then a failed start also ends the step with a no-fill.
        onAdStepStart(isSuccess,
                jrgAdObject.getReasonForFailure(),
                jrgAdObject.getReasonDetail(),
                jrgAdObject.getMethodName(),
                jrgAdObject.getMethodParameters(),
                null);

        if (fireStepAction) { return; }

        waterfallIfSuccessIsFalse(isSuccess);
    }

    @Override
    public void onAdComplete(String ad_network, JRGAdObject jrgAdObject, boolean isSuccess) {
        JRGLog.log(ad_network, jrgAdObject, isSuccess);
        onAdStepComplete(isSuccess,
                jrgAdObject.getReasonForFailure(),
                jrgAdObject.getReasonDetail(),
                jrgAdObject.getMethodName(),
                jrgAdObject.getMethodParameters(),
                null);

        if (fireStepAction) { return; }

        // At most one of these two calls acts, because isSuccess picks either completion with a
        // reward or a no-fill.
        stepCompleteIfSuccessIsTrue(isSuccess);
        waterfallIfSuccessIsFalse(isSuccess);
    }

    @Override
    public void onAdCallback(String ad_network, JRGAdObject jrgAdObject) {
        JRGLog.log(ad_network, jrgAdObject);
        // Generic callbacks have no once-only guard, so every one of them is passed on as a step
        // event.
        onAdStepEvent(jrgAdObject.getMethodName(),
                jrgAdObject.getMethodParameters(),
                null);

        if (fireStepAction) { return; }
    }

    //-----------------------------------------
    // OnReturnListener Methods
    //-----------------------------------------

    @Override
    public void onReturn(String message, JRGAdObject jrgAdObject, boolean success) {
        JRGLog.log(message, success);

        // A return is reported as a response, with "show" as both the failure reason and the
        // method name, and the message as the detail. Additional properties are added only when
        // the ad object is non-null.
        onAdStepResponse(success,
                "show",
                message,
                "show",
                generateList(),
                jrgAdObject == null ? null : jrgAdObject.getAdditionalProperties());


        if (fireStepAction) { return; }

        // Even if the onAdResponse guard already dropped this report, a failed return still fires
        // a no-fill.
        waterfallIfSuccessIsFalse(success);
    }

    //-----------------------------------------
    // Private Methods
    //-----------------------------------------

    private void waterfallIfSuccessIsFalse(boolean isSuccess) {
        // Used after response, start and complete callbacks, so failure at any of those stages
        // ends the step with a no-fill.
        if (!isSuccess) {
            fireStepNoFill();
        }
    }

    private void stepCompleteIfSuccessIsTrue(boolean isSuccess) {
        if (isSuccess) {
            // The reward, labelled "mwxads", is applied before the step is marked complete.
            rewardUserIfIsIncentivized("mwxads");
            fireStepComplete(null);
        }
    }
}
