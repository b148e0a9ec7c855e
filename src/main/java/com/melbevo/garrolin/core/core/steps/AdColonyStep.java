/*
 * Runs one ad step that shows an AdColony interstitial inside an opportunity flow, taken either
 * from a playlist cache or from a fresh request, and turns the SDK's callbacks into step outcomes.
 * show() checks the network's init config and zone id, then picks the cached path, the no-cache
 * failure path or the request path. The SDK reports back through the JRGAdListener and
 * OnReturnListener methods. Each recap method forwards to the parent at most once per step,
 * guarded by four flags that are written to and read from a Parcel in the same order. A failed
 * callback fires no-fill so the waterfall moves on, and a successful completion rewards the user
 * and completes the step.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.adcolony.sdk.AdColonyInterstitial;
import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.ads.PlacementStepIdMap;
import com.melbevo.garrolin.ads.PlaylistCache;
import com.melbevo.garrolin.ads.interfaces.JRGAdListener;
import com.melbevo.garrolin.ads.interfaces.OnReturnListener;
import com.melbevo.garrolin.ads.objects.JRGAdObject;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.json.cache.AdColonyCacheJson;
import com.melbevo.garrolin.sdk.adcolony.AdColonyUtils;

import java.util.List;
import java.util.Map;

public class AdColonyStep<TContainer> extends HamsterWheelOpStep<TContainer> implements JRGAdListener, OnReturnListener {

    private static final String TAG = AdColonyStep.class.getSimpleName();
    /**
     * Zone id read from the step's cached content in show(); if content is missing it keeps its
     * previous value, and it is not written to the Parcel.
     */
    private String ZoneId;
    /**
     * One-shot guards for the four recap events: once a flag is set, later calls to the matching
     * onAdStep method are dropped, so the early request in show() or a repeated SDK callback
     * records each event only once.
     */
    private boolean
            onAdRequest = false,
            onAdResponse = false,
            onAdStart = false,
            onAdComplete = false;

    public AdColonyStep(String uniqueOppId, String systemOppId, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer container, Bundle params) {
        super(uniqueOppId, systemOppId, opportunityStep, opStepLabel, container, params);
    }

    /**
     * The four flags must be read after the parent's fields and in the same order writeToParcel
     * writes them, or each would land in the wrong field.
     */
    protected AdColonyStep(Parcel in) {
        super(in);
        onAdRequest = in.readByte() != 0;
        onAdResponse = in.readByte() != 0;
        onAdStart = in.readByte() != 0;
        onAdComplete = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent's state first, then each flag as one byte (1 for true, 0 for false),
        // matching the read order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (onAdRequest ? 1 : 0));
        dest.writeByte((byte) (onAdResponse ? 1 : 0));
        dest.writeByte((byte) (onAdStart ? 1 : 0));
        dest.writeByte((byte) (onAdComplete ? 1 : 0));
    }

    @Override
    protected Boolean getDefaultPlaylistComplete() {
        // Default for whether the playlist is complete, taken from an AdColony-specific variable.
        return LeanplumVariables.FE_AD_ADCOLONY_PLAYLIST_COMPLETE.value();
    }

    @Override
    protected int getTimeout() {
        // The AdColony-specific timeout value is converted to a string and handed to the parent's
        // getTimeout(String) overload.
        return getTimeout(String.valueOf(LeanplumVariables.FE_AD_ADCOLONY_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    @Override
    public void show() {
        super.show();

        // When the init config says AdColony should not be initialized, the skip reason is logged
        // and tagged, and the step fires no-fill at once so the waterfall moves on without
        // touching the SDK.
        if (!AdManager.getAdInitConfigAdColony().shouldInitialize()) {
            JRGLog.d(TAG, "AdColony disabled by " + AdManager.getAdInitConfigAdColony().getAdInitSkipReason());
            tagAdSkipEvent(AdManager.getAdInitConfigAdColony().getAdInitSkipReason(), null);
            fireStepNoFill();
            return;
        }
        // Registers this step with the parent's step handler before any request or show is
        // started.
        initStepHandler(this);

        AdColonyCacheJson content = getContent(AdColonyCacheJson.class);
        if (content != null) {
            ZoneId = content.getZoneId();
        }

        // Only a non-empty zone id that AdColonyUtils knows about is used; any other value goes to
        // the no-fill branch at the end.
        if (!TextUtils.isEmpty(ZoneId) && AdColonyUtils.containsZoneId(ZoneId)) {
            // Records the request recap up front; the SDK's onAdRequest later calls the same
            // method, and the onAdRequest flag drops that second call.
            onAdStepRequest(null);
            // The cache is used only for a non-catchall step, with the cache variable on, whose
            // step id is mapped to this placement; in any other case a fresh interstitial is
            // requested in the final else.
            if (!getIsCatchall() && LeanplumVariables.FE_AD_ADCOLONY_CACHE_ENABLED.value() && PlacementStepIdMap.containsPlacementStepId(opportunityStep.getPlacement(), getStepId())) {
                // The cache key combines the step label and the zone id, looked up under the
                // placement.
                AdColonyInterstitial interstitialAd = (AdColonyInterstitial) PlaylistCache.getAdByKey(opportunityStep.getPlacement(), PlaylistCache.getAdCacheKey(getLabel(), ZoneId));
                if (interstitialAd != null) {
                    setAdOrigin(JrgTrackerHelper.Origin.JRG_CACHE);
                    // A cached ad that has not expired is shown directly after a successful
                    // "cache" response recap, with this step passed as both listeners.
                    if (!interstitialAd.isExpired()) {
                        onAdStepResponse(true, "cache", "foreground", "cache", generateList(), null);
                        AdColonyUtils.show(interstitialAd, getStepId(), getContent(), getRecap(), getLabel(), null, AdManager.getCacheAdColony(), opportunityStep.getPlacement(), true, this, this);
                    } else {
                        // Expired ad: under the no-cache variant the step records an "isExpired"
                        // failure and waterfalls; otherwise it falls back to a fresh request with
                        // an unknown origin.
                        if (!getIsCatchall() && LeanplumVariables.isA(LeanplumVariables.FE_AD_ADCOLONY_NO_CACHE)) {
                            onAdStepResponse(false, "isExpired", "foreground", "isExpired", generateList(), getAdditionalProperties());
                            fireStepNoFill();
                        } else {
                            setAdOrigin(JrgTrackerHelper.Origin.UNKNOWN);
                            AdColonyUtils.requestInterstitial(content, getStepId(), getContent(), getRecap(), getLabel(), null, AdManager.getCacheAdColony(), opportunityStep.getPlacement(), true, this, this);
                        }
                    }
                } else {
                    // No cached ad: the same choice as the expired case, with "no cache" as the
                    // recorded reason.
                    if (!getIsCatchall() && LeanplumVariables.isA(LeanplumVariables.FE_AD_ADCOLONY_NO_CACHE)) {
                        onAdStepResponse(false, "no cache", "foreground", "no cache", generateList(), getAdditionalProperties());
                        fireStepNoFill();
                    } else {
                        setAdOrigin(JrgTrackerHelper.Origin.UNKNOWN);
                        AdColonyUtils.requestInterstitial(content, getStepId(), getContent(), getRecap(), getLabel(), null, AdManager.getCacheAdColony(), opportunityStep.getPlacement(), true, this, this);
                    }
                }
            } else {
                // The cache does not apply here, so the ad is requested fresh with an unknown
                // origin.
                setAdOrigin(JrgTrackerHelper.Origin.UNKNOWN);
                AdColonyUtils.requestInterstitial(content, getStepId(), getContent(), getRecap(), getLabel(), null, AdManager.getCacheAdColony(), opportunityStep.getPlacement(), true, this, this);
            }
        } else {
            // no usable zone id, so waterfall
            fireStepNoFill();
        }
    }

    @Override
    public void onAdStepRequest(Map<String, Object> recap_additional) {
        // For example, show() calls this with null and then the SDK's onAdRequest calls it again;
        // only the first call reaches the parent.
        if (!onAdRequest) {
            onAdRequest = true;
            super.onAdStepRequest(recap_additional);
        }
    }

    @Override
    public void onAdStepResponse(boolean recap_filled, String recap_error_type, String recap_error_message, String recap_method_name, List<String> recap_method_parameters, Map<String, Object> recap_additional) {
        // onReturn also reports through here, so whichever of onReturn and onAdResponse arrives
        // first is the only response recorded.
        if (!onAdResponse) {
            onAdResponse = true;
            super.onAdStepResponse(recap_filled, recap_error_type, recap_error_message, recap_method_name, recap_method_parameters, recap_additional);
        }
    }

    @Override
    public void onAdStepStart(boolean recap_filled, String recap_error_type, String recap_error_message, String recap_method_name, List<String> recap_method_parameters, Map<String, Object> recap_additional) {
        // One-shot guard for the start recap, keyed on onAdStart.
        if (!onAdStart) {
            onAdStart = true;
            super.onAdStepStart(recap_filled, recap_error_type, recap_error_message, recap_method_name, recap_method_parameters, recap_additional);
        }
    }

    @Override
    public void onAdStepComplete(boolean recap_filled, String recap_error_type, String recap_error_message, String recap_method_name, List<String> recap_method_parameters, Map<String, Object> recap_additional) {
        // One-shot guard for the completion recap; a repeated completion callback is dropped
        // before it reaches the parent.
        if (!onAdComplete) {
            onAdComplete = true;
            super.onAdStepComplete(recap_filled, recap_error_type, recap_error_message, recap_method_name, recap_method_parameters, recap_additional);
        }
    }

    @Override
    public void onAdRequest(String ad_network) {
        JRGLog.log(ad_network);
        // show() records the request before any SDK call, so the flag normally drops this one.
        onAdStepRequest(null); // do with or without response object
        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onAdResponse(String ad_network, JRGAdObject responseObject, boolean didSuccess) {
        JRGLog.log(ad_network, responseObject, didSuccess);
        // Builds the response recap from the SDK's result object; a failed response then
        // waterfalls unless fireStepAction is set.
        onAdStepResponse(didSuccess, responseObject.getReasonForFailure(), responseObject.getReasonDetail(), responseObject.getMethodName(), responseObject.getMethodParameters(), null);
        if (fireStepAction) {
            return;
        }
        waterfallIfSuccessIsFalse(didSuccess);
    }

    @Override
    public void onAdStart(String ad_network, JRGAdObject responseObject, boolean didSuccess) {
        JRGLog.log(ad_network, responseObject, didSuccess);
        // A failed start also waterfalls, unless fireStepAction is set.
        onAdStepStart(didSuccess, responseObject.getReasonForFailure(), responseObject.getReasonDetail(), responseObject.getMethodName(), responseObject.getMethodParameters(), null);
        if (fireStepAction) {
            return;
        }
        waterfallIfSuccessIsFalse(didSuccess);
    }

    @Override
    public void onAdComplete(String ad_network, JRGAdObject responseObject, boolean didSuccess) {
        JRGLog.log(ad_network, responseObject, didSuccess);
        onAdStepComplete(didSuccess, responseObject.getReasonForFailure(), responseObject.getReasonDetail(), responseObject.getMethodName(), responseObject.getMethodParameters(), null);
        if (fireStepAction) {
            return;
        }
        // Success rewards an incentivized user under "adcolony" and completes the step, while
        // failure waterfalls; each helper checks the same flag, so exactly one of them acts.
        stepCompleteIfSuccessIsTrue(didSuccess);
        waterfallIfSuccessIsFalse(didSuccess);
    }

    @Override
    public void onAdCallback(String ad_network, JRGAdObject responseObject) {
        JRGLog.log(ad_network, responseObject);
        // Forwards any other SDK event to the parent as a step event with the object's method name
        // and parameters, without changing the step's outcome.
        onAdStepEvent(responseObject.getMethodName(), responseObject.getMethodParameters(), null);
        if (fireStepAction) {
            return;
        }
    }

    @Override
    public void onReturn(String methodTypeName, JRGAdObject responseObject, boolean didSuccess) {
        JRGLog.log(methodTypeName, didSuccess);
        // Result of a show or request call, recorded as a "show" response with the zone id as its
        // parameter list and the object's extra properties when the object is non-null.
        onAdStepResponse(didSuccess, "show", methodTypeName, "show", generateList(ZoneId), responseObject == null ? null : responseObject.getAdditionalProperties());
        if (fireStepAction) {
            return;
        }
        waterfallIfSuccessIsFalse(didSuccess);
    }

    private void waterfallIfSuccessIsFalse(boolean didSuccess) {
        if (!didSuccess) {
            fireStepNoFill();
        }
    }

    private void stepCompleteIfSuccessIsTrue(boolean didSuccess) {
        if (didSuccess) {
            // The reward is granted before fireStepComplete runs.
            rewardUserIfIsIncentivized("adcolony");
            fireStepComplete(null);
        }
    }

    /**
     * Rebuilds the step through the Parcel constructor, which restores the four flags but not
     * ZoneId.
     */
    public static final Parcelable.Creator<AdColonyStep> CREATOR = new Parcelable.Creator<AdColonyStep>() {
        @Override
        public AdColonyStep createFromParcel(Parcel in) {
            return new AdColonyStep(in);
        }

        @Override
        public AdColonyStep[] newArray(int size) {
            return new AdColonyStep[size];
        }
    };

}
