/*
 * Opportunity step that requests a Nimbus ad through NimbusUtils and turns the SDK callbacks into
 * a step outcome. show() either starts the request, with this object as both ad listener and
 * return listener, or, when AdManager's Nimbus config says not to initialize, logs and tags the
 * skip reason and fires no-fill. Each ad callback logs and reports an ad-step event, then, unless
 * fireStepAction is true, fires no-fill on failure and, for onAdComplete, rewards and completes on
 * success. Four boolean flags let each of the request, response, start and complete events reach
 * the superclass at most once, and they travel through the Parcel so a restored step keeps that
 * state.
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
import com.melbevo.garrolin.json.cache.NimbusCacheJson;
import com.melbevo.garrolin.sdk.nimbus.NimbusUtils;

import java.util.List;
import java.util.Map;

/**
 * NimbusStep
 * <p>
 *
 * @param <TContainer> The type of the container
 */
@SuppressWarnings("unchecked")
public class NimbusStep<TContainer> extends HamsterWheelOpStep<TContainer> implements JRGAdListener, OnReturnListener {
    private static final String TAG = "NimbusStep";
    /**
     * Placement id from the cached Nimbus content, set in show() and used when onReturn reports
     * its response; it stays null if show() found no content.
     */
    private String placementId;

    // Each ad step event is reported only once per step
    private boolean onAdRequest, onAdResponse, onAdStart, onAdComplete;

    /**
     * Creator used by the Android Parcel framework; it delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<NimbusStep> CREATOR = new Parcelable.Creator<NimbusStep>() {

        @Override
        public NimbusStep createFromParcel(Parcel source) {
            return new NimbusStep<>(source);
        }

        @Override
        public NimbusStep[] newArray(int size) {
            return new NimbusStep[size];
        }

    };

    /**
     * _ctor
     *
     * @param parcel
     */
    protected NimbusStep(Parcel parcel) {
        super(parcel);

        // Flags are read as single bytes, right after the superclass state, in the same order
        // writeToParcel writes them; changing either order would shift every value.
        onAdRequest = (parcel.readByte() != 0);
        onAdResponse = (parcel.readByte() != 0);
        onAdStart = (parcel.readByte() != 0);
        onAdComplete = (parcel.readByte() != 0);
    }

    /**
     * _ctor
     *
     * @param uniqueOppID
     * @param systemOppId
     * @param parentContainer
     */
    public NimbusStep(String uniqueOppID, String systemOppId, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppId, opportunityStep, opStepLabel, parentContainer, stepParams);

        // A freshly built step has reported no ad events yet.
        onAdRequest = false;
        onAdResponse = false;
        onAdStart = false;
        onAdComplete = false;
    }

    /**
     * writeToParcel
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Each flag is one byte, 1 for true and 0 for false, e.g. a step with only onAdRequest set
        // writes bytes 1,0,0,0.
        dest.writeByte((byte) (onAdRequest ? 1 : 0));
        dest.writeByte((byte) (onAdResponse ? 1 : 0));
        dest.writeByte((byte) (onAdStart ? 1 : 0));
        dest.writeByte((byte) (onAdComplete ? 1 : 0));
    }

    @Override
    protected Boolean getDefaultPlaylistComplete() {
        return LeanplumVariables.FE_AD_NIMBUS_PLAYLIST_COMPLETE.value();
    }

    @Override
    protected int getTimeout() {
        // The remote timeout value is turned into a String and handed to the superclass
        // getTimeout(String) overload.
        return getTimeout(String.valueOf(LeanplumVariables.FE_AD_NIMBUS_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    @Override
    public void show() {
        super.show();
        // The step handler is started and the ad requested only when Nimbus is set to initialize.
        if (AdManager.getAdInitConfigNimbus().shouldInitialize()) {
            initStepHandler(this);

            // getContent may return null; the request is still made with that null content, and
            // placementId keeps its earlier value.
            NimbusCacheJson content = getContent(NimbusCacheJson.class);
            if (content != null)
                placementId = content.getPlacementId();
            NimbusUtils.requestAd(getParentActivity(), content, getStepId(), getLabel(), getContent(), getRecap(), null, null, false, opportunityStep.getPlacement(), true, this, this);
        } else {
            JRGLog.d(TAG, "Nimbus disabled by " + AdManager.getAdInitConfigNimbus().getAdInitSkipReason());
            tagAdSkipEvent(AdManager.getAdInitConfigNimbus().getAdInitSkipReason(), null);
            // With Nimbus disabled, the step ends as no-fill straight away.
            fireStepNoFill();
        }
    }

    @Override
    public void onBackPressed(TContainer parentController) {
        super.onBackPressed(parentController);
        fireStepCancelled();
    }

    @Override
    public void onAdStepRequest(Map<String, Object> additionalProperties) {
        // Once onAdRequest is true, later request callbacks are dropped, so the superclass records
        // only the first; the three step overrides below follow the same pattern, each with its
        // own flag.
        if (!onAdRequest) {
            onAdRequest = true;
            super.onAdStepRequest(additionalProperties);
        }
    }

    @Override
    public void onAdStepResponse(boolean success, String reasonForFailure, String reasonDetail, String methodName, List<String> methodParameters, Map<String, Object> additionalProperties) {
        if (!onAdResponse) {
            onAdResponse = true;
            super.onAdStepResponse(success, reasonForFailure, reasonDetail, methodName, methodParameters, additionalProperties);
        }
    }

    @Override
    public void onAdStepStart(boolean success, String reasonForFailure, String reasonDetail, String methodName, List<String> methodParameters, Map<String, Object> additionalProperties) {
        if (!onAdStart) {
            onAdStart = true;
            super.onAdStepStart(success, reasonForFailure, reasonDetail, methodName, methodParameters, additionalProperties);
        }
    }

    @Override
    public void onAdStepComplete(boolean success, String reasonForFailure, String reasonDetail, String methodName, List<String> methodParameters, Map<String, Object> additionalProperties) {
        if (!onAdComplete) {
            onAdComplete = true;
            super.onAdStepComplete(success, reasonForFailure, reasonDetail, methodName, methodParameters, additionalProperties);
        }
    }

    @Override
    public void onAdRequest(String ad_network) {
        JRGLog.log(ad_network);
        // The network name is only logged; the request is reported with no extra properties.
        onAdStepRequest(null);

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onAdResponse(String ad_network, JRGAdObject adObject, boolean success) {
        JRGLog.log(ad_network, adObject.toString(), success);
        onAdStepResponse(success, adObject.getReasonForFailure(), adObject.getReasonDetail(), adObject.getMethodName(), adObject.getMethodParameters(), adObject.getAdditionalProperties());

        // When fireStepAction is true, the callback stops after reporting and fires no outcome.
        if (fireStepAction) {
            return;
        }
        waterfallIfSuccessIsFalse(success);
    }

    @Override
    public void onAdStart(String ad_network, JRGAdObject adObject, boolean success) {
        JRGLog.log(ad_network, adObject.toString(), success);
        onAdStepStart(success, adObject.getReasonForFailure(), adObject.getReasonDetail(), adObject.getMethodName(), adObject.getMethodParameters(), adObject.getAdditionalProperties());

        if (fireStepAction) {
            return;
        }
        waterfallIfSuccessIsFalse(success);
    }

    @Override
    public void onAdComplete(String ad_network, JRGAdObject adObject, boolean success) {
        JRGLog.log(ad_network, adObject.getMethodName(), adObject.getMethodParameters(), success);
        onAdStepComplete(success, adObject.getReasonForFailure(), adObject.getReasonDetail(), adObject.getMethodName(), adObject.getMethodParameters(), adObject.getAdditionalProperties());

        if (fireStepAction) {
            return;
        }
        // Exactly one outcome follows: success rewards an incentivized user under the name nimbus
        // and completes the step, while failure fires no-fill.
        stepCompleteIfSuccessIsTrue(success);
        waterfallIfSuccessIsFalse(success);
    }

    @Override
    public void onAdCallback(String ad_network, JRGAdObject adObject) {
        JRGLog.log(ad_network, adObject.toString());
        // Generic callbacks are reported as step events and fire no outcome here.
        onAdStepEvent(adObject.getMethodName(), adObject.getMethodParameters(), adObject.getAdditionalProperties());

        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onReturn(String message, JRGAdObject adObject, boolean success) {
        JRGLog.log(message, success);

        // The return is reported as a response to show; because onAdStepResponse is gated by the
        // onAdResponse flag, it is recorded only if no response was reported earlier, but the
        // no-fill on failure below still runs.
        onAdStepResponse(success, "show", message, "show", generateList(placementId), adObject == null ? null : adObject.getAdditionalProperties());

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
            rewardUserIfIsIncentivized("nimbus");
            fireStepComplete(null);
        }
    }
}
