/*
 * Runs a Unity Ads placement as one step of an opportunity and turns the ad's lifecycle into step
 * outcomes. show() checks the Unity Ads init config, reads the placement from the cached content,
 * and hands this object to UnityAdsUtils.show as its load, show, ad and return listener. The ad
 * callbacks (request, response, start, complete) forward each analytics event at most once through
 * the four boolean flags. A failed response, start, completion or return ends the step as no-fill;
 * a successful completion rewards the user and completes the step. The raw Unity load and show
 * callbacks only log.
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
import com.melbevo.garrolin.json.cache.UnityAdsCacheJson;
import com.melbevo.garrolin.sdk.unityads.UnityAdsUtils;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.List;
import java.util.Map;

public class UnityAdsStep<TContainer> extends HamsterWheelOpStep<TContainer> implements IUnityAdsLoadListener, IUnityAdsShowListener, JRGAdListener, OnReturnListener {

    private static final String TAG = "UnityAdsStep";

    //Data members
    private String placement_id;

    //Data members for analytics
    private boolean onAdRequest;
    /**
     * Each of these flags, together with onAdRequest above, latches to true the first time its
     * analytics event is forwarded to the superclass. That way duplicate callbacks, such as a
     * response reported by both onAdResponse and onReturn, are counted once. The flags are
     * parcelled, so the latch survives recreation.
     */
    private boolean onAdResponse;
    private boolean onAdStart;
    private boolean onAdComplete;

    //Constructors

    public UnityAdsStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer op, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, op, stepParams);

        //Analytics
        this.onAdRequest = false;
        this.onAdResponse = false;
        this.onAdStart = false;
        this.onAdComplete = false;
    }

    //Parcelable

    public UnityAdsStep(Parcel in) {
        // The four flags are read after the superclass state and in the same order writeToParcel
        // writes them. Reordering either side would swap their values.
        super(in);

        //Analytics
        this.onAdRequest = in.readByte() != 0;
        this.onAdResponse = in.readByte() != 0;
        this.onAdStart = in.readByte() != 0;
        this.onAdComplete = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data must come first so the Parcel constructor can read it back before
        // the four flag bytes.
        super.writeToParcel(dest, flags);

        //Analytics
        dest.writeByte(onAdRequest ? (byte) 1 : (byte) 0);
        dest.writeByte(onAdResponse ? (byte) 1 : (byte) 0);
        dest.writeByte(onAdStart ? (byte) 1 : (byte) 0);
        dest.writeByte(onAdComplete ? (byte) 1 : (byte) 0);

    }

    public static Parcelable.Creator<UnityAdsStep> CREATOR = new Parcelable.Creator<UnityAdsStep>() {
        @Override
        public UnityAdsStep createFromParcel(Parcel parcel) { return new UnityAdsStep(parcel); }
        @Override
        public UnityAdsStep[] newArray(int i) { return new UnityAdsStep[i]; }
    };

    @Override
    protected Boolean getDefaultPlaylistComplete() {
        return LeanplumVariables.FE_AD_UNITYADS_PLAYLIST_COMPLETE.value();
    }

    @Override
    protected int getTimeout() {
        // The remote timeout value is turned into a String and handed to the inherited overload,
        // which does the parsing.
        return getTimeout(String.valueOf(LeanplumVariables.FE_AD_UNITYADS_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    //Operations

    @Override
    public void show() {
        super.show();

        // When the init config says Unity Ads should not be initialized, no ad is requested. The
        // skip reason is logged and tagged, and the step ends at once as no-fill.
        if (!AdManager.getAdInitConfigUnityAds().shouldInitialize()) {
            JRGLog.d(TAG, "UnityAds disabled by " + AdManager.getAdInitConfigUnityAds().getAdInitSkipReason());
            tagAdSkipEvent(AdManager.getAdInitConfigUnityAds().getAdInitSkipReason(), null);
            fireStepNoFill();
            return;
        }

        // The step handler is set up before the ad is requested.
        initStepHandler(this);
        // Cached content may be absent. In that case placement_id keeps its previous value (null
        // for a new step), and the null cache object is still passed on to UnityAdsUtils.show.
        UnityAdsCacheJson unityAdsCacheJson = getContent(UnityAdsCacheJson.class);
        if (unityAdsCacheJson != null) {
            placement_id = unityAdsCacheJson.getPlacement_id();
        }
        // This object is passed four times, as listener for loading, showing, ad events and the
        // final return. The callbacks below are therefore the only route by which the step ends
        // after this call.
        UnityAdsUtils.show(getParentActivity(), unityAdsCacheJson, getStepId(), getLabel(), this.getContent(), this.getRecap(), this, this, AdManager.getCacheUnityAds(), this.opportunityStep.getPlacement(), true, this, this);
    }

    @Override
    public void onAdStepRequest(Map<String, Object> properties) {

        // Only the first request is forwarded. A second onAdRequest call, for example, reaches
        // this method but is dropped here.
        if (!onAdRequest) {
            onAdRequest = true;
            super.onAdStepRequest(properties);
        }
    }

    @Override
    public void onAdStepResponse(boolean success, String reasonForFailure, String reasonDetail, String method_name, List<String> method_parameters, Map<String, Object> additionalProperties) {

        // Both onAdResponse and onReturn report here, and whichever arrives first is the one
        // recorded.
        if (!onAdResponse) {
            onAdResponse = true;
            super.onAdStepResponse(success, reasonForFailure, reasonDetail, method_name, method_parameters, additionalProperties);
        }
    }

    @Override
    public void onAdStepStart(boolean success, String reasonForFailure, String reasonDetail, String method_name, List<String> method_parameters, Map<String, Object> additionalProperties) {

        if (!onAdStart) {
            onAdStart = true;
            super.onAdStepStart(success, reasonForFailure, reasonDetail, method_name, method_parameters, additionalProperties);
        }
    }

    @Override
    public void onAdStepComplete(boolean success, String reasonForFailure, String reasonDetail, String method_name, List<String> method_parameters, Map<String, Object> additionalProperties) {

        // The latch only limits analytics. The step outcome is driven separately by the caller,
        // onAdComplete.
        if (!onAdComplete) {
            onAdComplete = true;
            super.onAdStepComplete(success, reasonForFailure, reasonDetail, method_name, method_parameters, additionalProperties);
        }
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The Unity load and show listener callbacks only log. Step outcomes come from the
        // ad-listener callbacks further down.
        JRGLog.log(placementId);

        if (fireStepAction) return;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        JRGLog.log(placementId, error, message);

        if (fireStepAction) return;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        JRGLog.log(placementId, error, message);

        if (fireStepAction) return;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        JRGLog.log(placementId);

        if (fireStepAction) return;
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        JRGLog.log(placementId);

        if (fireStepAction) return;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        JRGLog.log(placementId, state);

        if (fireStepAction) return;
    }

    @Override
    public void onAdRequest(String ad_network) {
        JRGLog.log(ad_network);

        // No properties are supplied, so the superclass receives null for the request event.
        onAdStepRequest(null);
        if (fireStepAction) return;
    }

    @Override
    public void onAdResponse(String ad_network, JRGAdObject jrgAdObject, boolean success) {
        JRGLog.log(ad_network, jrgAdObject, success);

        // The analytics event is sent before the fireStepAction check, so it is recorded even when
        // the early return then skips the outcome.
        onAdStepResponse(success,
                jrgAdObject.getReasonForFailure(),
                jrgAdObject.getReasonDetail(),
                jrgAdObject.getMethodName(),
                jrgAdObject.getMethodParameters(),
                null);
        if (fireStepAction) return;
        // A successful response leaves the step waiting for the later start and complete
        // callbacks; only a failure ends it as no-fill.
        waterfallIfSuccessIsFalse(success);
    }

    @Override
    public void onAdStart(String ad_network, JRGAdObject jrgAdObject, boolean success) {
        JRGLog.log(ad_network, jrgAdObject, success);

        onAdStepStart(success,
                jrgAdObject.getReasonForFailure(),
                jrgAdObject.getReasonDetail(),
                jrgAdObject.getMethodName(),
                jrgAdObject.getMethodParameters(),
                null);
        if (fireStepAction) return;
        waterfallIfSuccessIsFalse(success);
    }

    @Override
    public void onAdComplete(String ad_network, JRGAdObject jrgAdObject, boolean success) {
        JRGLog.log(ad_network, jrgAdObject, success);

        onAdStepComplete(success,
                jrgAdObject.getReasonForFailure(),
                jrgAdObject.getReasonDetail(),
                jrgAdObject.getMethodName(),
                jrgAdObject.getMethodParameters(),
                null);
        if (fireStepAction) return;
        // Exactly one of these two calls acts. For example, success true rewards and completes,
        // while success false fires no-fill.
        stepCompleteIfSuccessIsTrue(success);
        waterfallIfSuccessIsFalse(success);
    }

    @Override
    public void onAdCallback(String ad_network, JRGAdObject jrgAdObject) {

        JRGLog.log(ad_network, jrgAdObject);

        // Other ad events are forwarded by method name and parameters only, and they never change
        // the step outcome.
        onAdStepEvent(jrgAdObject.getMethodName(), jrgAdObject.getMethodParameters(), null);
        if (fireStepAction) return;
    }

    @Override
    public void onReturn(String reasonForFailureText, JRGAdObject jrgAdObject, boolean isSuccess) {
        // A null ad object leaves additionalProperties null instead of failing.
        Map<String, Object> additionalProperties = null;
        if (jrgAdObject != null) {
            additionalProperties = jrgAdObject.getAdditionalProperties();
        }
        JRGLog.log(reasonForFailureText, isSuccess);
        // The literal "show" fills both the failure-reason and method-name slots. The placement
        // read in show() is passed as the only method parameter.
        onAdStepResponse(isSuccess, "show", reasonForFailureText,
                "show", generateList(placement_id), additionalProperties);
        if (fireStepAction) {
            return;
        }
        // A successful return does not complete the step; completion comes only from onAdComplete.
        waterfallIfSuccessIsFalse(isSuccess);
    }

    private void waterfallIfSuccessIsFalse(boolean success) {
        if (!success) {
            fireStepNoFill();
        }
    }

    private void stepCompleteIfSuccessIsTrue(boolean success) {
        if (success) {
            // The reward runs before the completion is fired, tagged with the network name
            // "unityads".
            rewardUserIfIsIncentivized("unityads");
            fireStepComplete(null);
        }
    }
}
