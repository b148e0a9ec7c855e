/*
 * Opportunity step that shows an Ogury interstitial through OguryUtils and turns the JRG ad
 * callbacks into a step outcome. show() either hands the cached content, AdManager's Ogury cache
 * and this object in each listener role to the helper, or, when the Ogury config says not to
 * initialize, tags the skip reason and fires no-fill. The Ogury SDK's own impression and
 * interstitial callbacks only log. The outcome comes from the JRG callbacks, which report an
 * ad-step event and then, unless fireStepAction is true, fire no-fill on failure or reward and
 * complete on a successful completion.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.ads.interfaces.JRGAdListener;
import com.melbevo.garrolin.ads.interfaces.OnReturnListener;
import com.melbevo.garrolin.ads.objects.JRGAdObject;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.json.cache.OguryCacheJson;
import com.melbevo.garrolin.sdk.ogury.OguryUtils;
import com.ogury.core.OguryError;
import com.ogury.ed.OguryAdImpressionListener;
import com.ogury.ed.OguryInterstitialAdListener;

/**
 * OguryStep
 * <p/>
 *
 * @param <TContainer> The container
 *                     <p/>
 *                     Opportunity step that shows an Ogury interstitial ad.
 * @see OpStepLabel
 */
public class OguryStep<TContainer> extends HamsterWheelOpStep<TContainer> implements OguryAdImpressionListener, OguryInterstitialAdListener, JRGAdListener, OnReturnListener {
    private static final String TAG = "OguryStep";
    /**
     * Ad unit id from the cached Ogury content, set in show() only when that content exists.
     */
    private String adUnitId;

    /**
     * Parcel creator that rebuilds the step through the public Parcel constructor; the raw type
     * lets one creator cover every TContainer.
     */
    @SuppressWarnings("rawtypes")
    public static Parcelable.Creator<OguryStep> CREATOR = new Parcelable.Creator<OguryStep>() {
        @Override
        public OguryStep createFromParcel(Parcel source) {
            return new OguryStep(source);
        }

        @Override
        public OguryStep[] newArray(int size) {
            return new OguryStep[size];
        }
    };

    /**
     * _ctor
     *
     * @param parcel
     */
    public OguryStep(Parcel parcel) {
        super(parcel);
    }

    public OguryStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);

    }

    /**
     * writeToParcel
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only superclass state is written, matching the Parcel constructor, which reads only
        // superclass state.
        super.writeToParcel(dest, flags);
    }

    @Override
    protected Boolean getDefaultPlaylistComplete() {
        return LeanplumVariables.FE_AD_OGURY_PLAYLIST_COMPLETE.value();
    }

    @Override
    protected int getTimeout() {
        // The Ogury-specific remote timeout is passed as a String to the superclass overload.
        return getTimeout(String.valueOf(LeanplumVariables.FE_AD_OGURY_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    @Override
    public void show() {
        super.show();
        // When Ogury is disabled, the request is skipped and the step ends as no-fill.
        if (AdManager.getAdInitConfigOgury().shouldInitialize()) {
            initStepHandler(this);

            OguryCacheJson content = getContent(OguryCacheJson.class);
            if (content != null)
                adUnitId = content.getAdUnitId();
            // Content may be null here and is passed on unchanged.
            OguryUtils.handleOguryInterstitialAd(getParentActivity(), content, getStepId(), getLabel(), getContent(), getRecap(), this, this, AdManager.getCacheOgury(), opportunityStep.getPlacement(), true, this, this);
        } else {
            JRGLog.d(TAG, "Ogury disabled by " + AdManager.getAdInitConfigOgury().getAdInitSkipReason());
            tagAdSkipEvent(AdManager.getAdInitConfigOgury().getAdInitSkipReason(), null);
            fireStepNoFill();
        }
    }

    @Override
    public void onBackPressed(TContainer parentController) {
        super.onBackPressed(parentController);
        fireStepCancelled();
    }

    /**
     * The Ogury SDK callbacks from here through onAdError are only logged; they report no ad-step
     * event and fire no outcome.
     */
    @Override
    public void onAdImpression() {
        JRGLog.log();

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onAdLoaded() {
        JRGLog.log();

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onAdDisplayed() {
        JRGLog.log();

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onAdClicked() {
        JRGLog.log();

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onAdClosed() {
        JRGLog.log();

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onAdError(OguryError e) {
        JRGLog.log(e);

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onAdRequest(String ad_network) {
        JRGLog.log(ad_network);
        // These reports carry no once-only flag, so every request, response, start and complete
        // callback reaches the superclass.
        onAdStepRequest(null);

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onAdResponse(String ad_network, JRGAdObject adObject, boolean success) {
        JRGLog.log(ad_network, adObject, success);
        // Additional properties are passed as null in these reports; only onReturn forwards the ad
        // object's properties.
        onAdStepResponse(success, adObject.getReasonForFailure(), adObject.getReasonDetail(), adObject.getMethodName(), adObject.getMethodParameters(), null);

        if (fireStepAction) {
            return;
        }
        waterfallIfSuccessIsFalse(success);
    }

    @Override
    public void onAdStart(String ad_network, JRGAdObject adObject, boolean success) {
        JRGLog.log(ad_network, adObject, success);
        onAdStepStart(success, adObject.getReasonForFailure(), adObject.getReasonDetail(), adObject.getMethodName(), adObject.getMethodParameters(), null);

        if (fireStepAction) {
            return;
        }
        waterfallIfSuccessIsFalse(success);
    }

    @Override
    public void onAdComplete(String ad_network, JRGAdObject adObject, boolean success) {
        JRGLog.log(ad_network, adObject, success);
        onAdStepComplete(success, adObject.getReasonForFailure(), adObject.getReasonDetail(), adObject.getMethodName(), adObject.getMethodParameters(), null);

        if (fireStepAction) {
            return;
        }
        // Exactly one outcome runs: success rewards an incentivized user under the name ogury and
        // completes the step, while failure fires no-fill.
        stepCompleteIfSuccessIsTrue(success);
        waterfallIfSuccessIsFalse(success);
    }

    @Override
    public void onAdCallback(String ad_network, JRGAdObject adObject) {
        JRGLog.log(ad_network, adObject);
        onAdStepEvent(adObject.getMethodName(), adObject.getMethodParameters(), null);

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onReturn(String message, JRGAdObject adObject, boolean success) {
        JRGLog.log(message, success);

        // The return is reported as a response to show, carrying the ad object's properties only
        // when the ad object is not null.
        onAdStepResponse(success, "show", message, "show", generateList(), adObject == null ? null : adObject.getAdditionalProperties());

        if (fireStepAction) {
            return;
        }
        waterfallIfSuccessIsFalse(success);
    }

    /**
     * Fires no-fill for any failed callback.
     */
    private void waterfallIfSuccessIsFalse(boolean success) {
        if (!success) {
            fireStepNoFill();
        }
    }

    private void stepCompleteIfSuccessIsTrue(boolean success) {
        if (success) {
            rewardUserIfIsIncentivized("ogury");
            fireStepComplete(null);
        }
    }
}
