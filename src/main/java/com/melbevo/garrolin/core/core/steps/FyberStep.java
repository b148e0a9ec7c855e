/*
 * Runs an offer wall request through FyberUtils as one item of an ad playlist and turns the ad
 * callbacks into step outcomes. show checks the ad init config, registers this step as the step
 * handler, reads cached request data from the step content and starts the request with this object
 * as both ad listener and return listener. Every callback reports to the HamsterWheelOpStep base
 * first and returns early once the base's fireStepAction flag is set. Otherwise a false success
 * means no-fill, and a successful onAdComplete rewards the user and completes. The container must
 * forward activity results here.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.ads.interfaces.JRGAdListener;
import com.melbevo.garrolin.ads.interfaces.OnReturnListener;
import com.melbevo.garrolin.ads.objects.JRGAdObject;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.json.cache.FyberCacheJson;
import com.melbevo.garrolin.sdk.fyber.FyberUtils;

public class FyberStep<TContainer> extends HamsterWheelOpStep<TContainer> implements JRGAdListener, OnReturnListener {
    private static final String TAG = FyberStep.class.getSimpleName();

    public FyberStep(String opId, String oppSystem, OpportunityStep oppStep, OpStepLabel step,
                           TContainer container, Bundle stepParams) {
        super(opId, oppSystem, oppStep, step, container, stepParams);
    }

    public FyberStep(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static Parcelable.Creator<FyberStep> CREATOR = new Parcelable.Creator<FyberStep>() {
        public FyberStep createFromParcel(Parcel source) {
            return new FyberStep(source);
        }

        @Override
        public FyberStep[] newArray(int size) {
            return new FyberStep[size];
        }
    };

    @Override
    protected Boolean getDefaultPlaylistComplete() {
        // Gives the base its default playlist-complete flag from a remote variable.
        return LeanplumVariables.FE_AD_FYBER_PLAYLIST_COMPLETE.value();
    }

    @Override
    protected int getTimeout() {
        // The remote timeout number is converted to a String for the base's String overload, so 45
        // is handed on as "45".
        return getTimeout(String.valueOf(LeanplumVariables.FE_AD_FYBER_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    @Override public void show() {
        super.show();

        //ensure ad should initialize, and if not skip to the next
        // item on the playlist
        if (!AdManager.getAdInitConfigFyber().shouldInitialize()) {
            JRGLog.d(TAG, "Fyber disabled by " + AdManager.getAdInitConfigFyber().getAdInitSkipReason());
            tagAdSkipEvent(AdManager.getAdInitConfigFyber().getAdInitSkipReason(), null);
            // No listener has been registered yet, so after this no-fill no ad callbacks arrive
            // for this showing.
            fireStepNoFill();
            return;
        }

        //set the ad listener
        initStepHandler(this);

        //grab content and ensure valid before attempting ad
        final FyberCacheJson fyberCacheJson = getContent(FyberCacheJson.class);
        // Without cached content there is nothing to request, so the step reports no fill and the
        // playlist continues.
        if (fyberCacheJson == null) {
            fireStepNoFill();
            return;
        }

        //reset origin
        setAdOrigin(JrgTrackerHelper.Origin.UNKNOWN);

        //attempt ad show/load
        FyberUtils.createOfferWallRequest(getParentActivity(), fyberCacheJson, getStepId(), getLabel(), getContent(), getRecap(), null,
                AdManager.getCacheFyber(), opportunityStep.getPlacement(), true, this, this);

    }

    @Override
    public void onBackPressed(TContainer tContainer) {
        super.onBackPressed(tContainer);
        // nothing beyond the default handling
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FyberUtils receives every result along with this step as the return listener, so
        // onReturn may be called from here.
        FyberUtils.handleOnActivityResult(requestCode, resultCode, data, this);
    }

    /*************************************************************************/
    /** JRGAdListener **/
    @Override
    public void onAdRequest(String message) {
        JRGLog.log(message);
        onAdStepRequest(null);
        if (fireStepAction) return;
    }

    @Override
    public void onAdResponse(String message, JRGAdObject adObject, boolean success) {
        JRGLog.log(message, adObject, success);
        // adObject is dereferenced directly, so these callbacks need a non-null object, unlike
        // onReturn.
        onAdStepResponse(success, adObject.getReasonForFailure(), adObject.getReasonDetail(), adObject.getMethodName(), adObject.getMethodParameters(), null);
        if (fireStepAction) return;
        waterfallIfSuccessIsFalse(success);
    }
    @Override
    public void onAdStart(String message, JRGAdObject adObject, boolean success) {
        JRGLog.log(message, adObject, success);
        onAdStepStart(success, adObject.getReasonForFailure(), adObject.getReasonDetail(), adObject.getMethodName(), adObject.getMethodParameters(),null);
        if (fireStepAction) return;
        waterfallIfSuccessIsFalse(success);

    }
    @Override
    public void onAdComplete(String message, JRGAdObject adObject, boolean success) {
        JRGLog.log(message, adObject, success);
        // Example: success true tries the reward with the "fyber" tag and completes, and the
        // following no-fill check is a no-op; success false skips the reward and fires no-fill.
        // Once fireStepAction is set by the report, neither step runs.
        onAdStepComplete(success, adObject.getReasonForFailure(), adObject.getReasonDetail(), adObject.getMethodName(), adObject.getMethodParameters(),null);
        if (fireStepAction) return;
        stepCompleteIfSuccessIsTrue(success);
        waterfallIfSuccessIsFalse(success);
    }
    @Override
    public void onAdCallback(String message, JRGAdObject adObject) {
        JRGLog.log(message, adObject);
        onAdStepEvent(adObject.getMethodName(), adObject.getMethodParameters(),null);
        if (fireStepAction) return;
    }

    @Override
    public void onReturn(String message, JRGAdObject adObject, boolean success) {
        JRGLog.log(message, success);
        // Reported as a "show" response using the generated list as parameters; when adObject is
        // null, no additional properties are sent.
        onAdStepResponse(success, "show", message, "show", generateList(), adObject == null? null : adObject.getAdditionalProperties());
        if (fireStepAction) return;
        waterfallIfSuccessIsFalse(success);
    }
    /*************************************************************************/

    /*************************************************************************/
    /** Convenience Methods **/
    private void waterfallIfSuccessIsFalse(boolean success) {
        // Used by each callback with a success flag; false ends the step as no-fill so the next
        // playlist item can be tried.
        if (!success) {
            fireStepNoFill();
        }
    }

    private void stepCompleteIfSuccessIsTrue(boolean success) {
        if (success) {
            // The "fyber" tag is passed on, and the base's incentivized check decides whether any
            // reward is given.
            rewardUserIfIsIncentivized("fyber");
            fireStepComplete(null);
        }
    }
    /*************************************************************************/
}
