/*
 * Shows a rewarded DraraTix placement as one step of an ad playlist and reports each outcome back
 * to the OpStep base class. show() checks whether DraraTix may run, reads the placement name, and
 * may take a placement stored in PlaylistCache by an earlier background load; otherwise it asks
 * the SDK for it. doSomethingWithPlacement makes this step the placement's listener, then shows
 * the ad or loads one. The SDK callbacks then finish the step. When fireStepAction is set, the
 * callbacks only record a "background" result and store loaded ads for later steps instead of
 * showing them.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.draratix.android.sdk.core.DraraTix;
import com.draratix.android.sdk.core.DraraTixErrors;
import com.draratix.android.sdk.placement.Placement;
import com.draratix.android.sdk.placement.PlacementListener;
import com.draratix.android.sdk.placement.RewardedPlacementListener;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.ads.PlacementStepIdMap;
import com.melbevo.garrolin.ads.PlaylistCache;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;

/**
 * Step that shows a DraraTix placement. It takes the placement from the playlist cache when caching
 * applies, otherwise from the SDK. It is its own listener for the placement and reward callbacks.
 */
public class DraraTixStep<TContainer> extends OpStep<TContainer> implements PlacementListener, RewardedPlacementListener {

    private final static String TAG = DraraTixStep.class.getSimpleName();
    /**
     * Rebuilds a step from a Parcel through the Parcel constructor, so the playlist can restore
     * steps.
     */
    public static Parcelable.Creator<DraraTixStep> CREATOR = new Parcelable.Creator<DraraTixStep>() {

        @Override
        public DraraTixStep createFromParcel(Parcel in) {
            return new DraraTixStep(in);
        }

        @Override
        public DraraTixStep[] newArray(int size) {
            return new DraraTixStep[size];
        }
    };
    /**
     * Set on each show() from the "PlacementName" parameter; it is also part of the PlaylistCache
     * key in show() and onAdAvailable().
     */
    private String PlacementName;

    public DraraTixStep(Parcel in) {
        super(in);
    }

    public DraraTixStep(String playlistCode, String opCode, OpportunityStep step, OpStepLabel label, TContainer container, Bundle extras) {
        super(playlistCode, opCode, step, label, container, extras);
    }

    /**
     * Only the base state is written; PlacementName is not, since show() reads it again from the
     * step parameters.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The timeout comes from a remote variable, passed as text to the base class's
     * getTimeout(String).
     */
    @Override
    protected int getTimeout() {
        return getTimeout(String.valueOf(LeanplumVariables.FE_AD_DRARATIX_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    @Override
    public void show() {
        super.show();

        // When the SDK is not set up to initialize, the step ends at once as no-fill, before any
        // request is tracked.
        if (!AdManager.getAdInitConfigDraraTix().shouldInitialize()) {
            JRGLog.d(TAG, "DraraTix disabled by " + AdManager.getAdInitConfigDraraTix().getAdInitSkipReason());
            fireStepNoFill();
            return;
        }

        initStepHandler(this);

        // A missing or empty name ends the step as no-fill; onAdStepRequest has not been called
        // yet.
        PlacementName = getParam("PlacementName", null);
        if (TextUtils.isEmpty(PlacementName)) {
            fireStepNoFill();
            return;
        }

        onAdStepRequest(null);

        // The playlist cache is only consulted for non-catchall steps, with DraraTix caching
        // enabled, whose step id is mapped for this placement.
        if (!getIsCatchall() && LeanplumVariables.FE_AD_DRARATIX_CACHE_ENABLED.value()
                && PlacementStepIdMap.containsPlacementStepId(opportunityStep.getPlacement(), getStepId())) {

            // The key is built from the label and placement name, so it matches the one
            // onAdAvailable() uses when it stores a background-loaded ad.
            Placement ad = (Placement) PlaylistCache.getAdByKey(opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey(getLabel(), PlacementName));

            // On a cache hit, the origin is set before the call; the "cache" message then stops
            // doSomethingWithPlacement from changing it to SDK_CACHE.
            if (ad != null) {
                setAdOrigin(JrgTrackerHelper.Origin.JRG_CACHE);
                doSomethingWithPlacement(ad, "cache", "foreground");
                return;
            }

            // In the no-cache variant group, a cache miss ends the step as no-fill and the SDK is
            // not asked.
            if (!getIsCatchall() && LeanplumVariables.isA(LeanplumVariables.FE_AD_DRARATIX_NO_CACHE)) {
                onAdStepResponse(false, "no cache", "foreground", "no cache", generateList(), getAdditionalProperties());
                fireStepNoFill();
                return;
            }
        }

        // Reached for catchall steps, when caching is off, when the step id is not mapped, or
        // after a cache miss outside the no-cache group.
        doSomethingWithPlacement(DraraTix.INSTANCE.getPlacement(PlacementName), "isAdAvailable", "foreground");
    }

    private void doSomethingWithPlacement(Placement placement, String message, String adState) {
        // The listener is set first, so callbacks from showAd() or loadAd() reach this step,
        // including for a cached placement loaded under another step.
        placement.setPlacementListener(this);

        if (placement.isAdAvailable()) {
            if (!"cache".equals(message)) setAdOrigin(JrgTrackerHelper.Origin.SDK_CACHE);
            onAdStepResponse(true, message, adState, message, generateList(), getAdditionalProperties());
            placement.showAd();
        } else {
            // with caching on for this step, an ad is not loaded on demand
            if (!getIsCatchall() && LeanplumVariables.FE_AD_DRARATIX_CACHE_ENABLED.value() && PlacementStepIdMap.containsPlacementStepId(opportunityStep.getPlacement(), getStepId())) {
                onAdStepResponse(false, "no sdk-cache", "foreground", "no sdk-cache", generateList(), getAdditionalProperties());
                fireStepNoFill();
                return;
            }

            // The result comes later through onAdAvailable or onAdNotAvailable.
            placement.loadAd();
        }
    }

    // When an ad is available to be shown, this call-back will be received.
    @Override
    public void onAdAvailable(Placement placement) {
        JRGLog.log(placement);
        onAdStepEvent("onAdAvailable", generateList(placement), null);
        // In background mode the ad is not shown. It is stored in PlaylistCache when the step is
        // not a catchall and caching is on, so a later show() can find it.
        if (fireStepAction) {
            onAdStepResponse(true, "onAdAvailable", "background", "onAdAvailable", generateList(placement), getAdditionalProperties());
            if (!getIsCatchall() && LeanplumVariables.FE_AD_DRARATIX_CACHE_ENABLED.value()) {
                PlaylistCache.putAd(opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey(getLabel(), PlacementName), placement);
            }
            return;
        }

        onAdStepResponse(true, "onAdAvailable", "foreground", "onAdAvailable", generateList(placement), getAdditionalProperties());

        // The placement is checked again before showing; if it has no ad by now, the step ends as
        // no-fill.
        if (placement.isAdAvailable()) {
            placement.showAd();
        } else {
            fireStepNoFill();
        }
    }

    // This is called when the consumer closes the ad.
    @Override
    public void onAdClosed(Placement placement, boolean adCompleted) {
        JRGLog.log(placement, adCompleted);
        onAdStepEvent("onAdClosed", generateList(placement, adCompleted), null);
        // Background loads never complete the step, because their ad was never shown by it.
        if (fireStepAction) return;
        onAdStepComplete(true, "onAdClosed", "", "onAdClosed", generateList(placement, adCompleted), null);
        fireStepComplete(null);
    }

    // The SDK encountered an error in trying to display an ad.
    @Override
    public void onAdDisplayError(Placement placement, DraraTixErrors error) {
        JRGLog.log(placement, error);
        onAdStepEvent("onAdDisplayError", generateList(placement, error), null);
        // error.toString() is passed as the ad state of the failed response.
        if (fireStepAction) return;
        onAdStepResponse(false, "onAdDisplayError", error.toString(), "onAdDisplayError", generateList(placement, error), getAdditionalProperties());
        fireStepNoFill();
    }

    // The ad has expired.
    @Override
    public void onAdExpired(Placement placement) {
        JRGLog.log(placement);
        onAdStepEvent("onAdExpired", generateList(placement), null);
        // Only the event is recorded; the step's timeout or another callback must end it.
        if (fireStepAction) return;
    }

    // When an ad is not available this call-back will be received.
    @Override
    public void onAdNotAvailable(Placement placement) {
        JRGLog.log(placement);
        onAdStepEvent("onAdNotAvailable", generateList(placement), null);
        if (fireStepAction) {
            onAdStepResponse(false, "onAdNotAvailable", "background", "onAdNotAvailable", generateList(placement), getAdditionalProperties());
            return;
        }

        onAdStepResponse(false, "onAdNotAvailable", "foreground", "onAdNotAvailable", generateList(placement), getAdditionalProperties());

        // Even after a not-available callback, the placement is asked again. For example, if
        // isAdAvailable() now returns true, the ad is shown instead of ending the step as no-fill.
        if (placement.isAdAvailable()) {
            placement.showAd();
        } else {
            fireStepNoFill();
        }
    }

    // This is called when the ad starts to be shown.
    @Override
    public void onAdStarted(Placement placement) {
        JRGLog.log(placement);
        onAdStepEvent("onAdStarted", generateList(placement), null);
        if (fireStepAction) return;
        onAdStepStart(true, "onAdStarted", "", "onAdStarted", generateList(placement), null);
    }

    // The user has earned the reward of a rewarded ad.
    @Override
    public void onAdRewarded(Placement placement, String rewardName, int rewardAmount) {
        JRGLog.log(placement, rewardName, rewardAmount);
        onAdStepEvent("onAdRewarded", generateList(placement, rewardName, rewardAmount), null);
        // The reward is only logged as an event; the step is completed in onAdClosed.
        if (fireStepAction) return;
    }
}
