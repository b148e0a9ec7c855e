/*
 * Runs one ad step that shows Tapjoy placement content, with the step acting as both the placement
 * listener and the video listener. show() checks the network init config, the PlacementName param
 * and the Tapjoy connection, records the request, then either shows content the SDK already has
 * ready or calls requestContent. After that, the request callbacks report the response,
 * onContentReady shows the content, onContentShow reports the start, and onContentDismiss reports
 * completion and ends the step. Once the inherited fireStepAction flag is set, callbacks only
 * record events, plus a background response from the two request callbacks.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.ads.AdManager;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Locale;

public class TapjoyStep<TContainer> extends OpStep<TContainer> implements TJPlacementListener, TJPlacementVideoListener {

    private static final String TAG = TapjoyStep.class.getSimpleName();

    /**
     * Restores steps through the Parcel constructor; only superclass state is parceled for this
     * class.
     */
    public static Parcelable.Creator<TapjoyStep> CREATOR = new Parcelable.Creator<TapjoyStep>() {
        @Override
        public TapjoyStep createFromParcel(Parcel in) {
            return new TapjoyStep(in);
        }

        @Override
        public TapjoyStep[] newArray(int size) {
            return new TapjoyStep[size];
        }
    };

    /**
     * Not parceled; show() reads it again from the step params.
     */
    private String placementName;

    public TapjoyStep(Parcel in) {
        super(in);
    }

    public TapjoyStep(String opportunityId, String userId, OpportunityStep opportunityStep, OpStepLabel label, TContainer type, Bundle params) {
        super(opportunityId, userId, opportunityStep, label, type, params);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    protected int getTimeout() {
        // The remote timeout value is turned into a String and passed to the inherited String
        // overload.
        return getTimeout(String.valueOf(LeanplumVariables.FE_AD_TAPJOY_LOCAL_STEP_TIMER_TIMEOUT.value()));
    }

    @Override
    public void show() {
        super.show();

        // A disabled network ends the step as no fill before any request is reported.
        if (!AdManager.getAdInitConfigTapjoy().shouldInitialize()) {
            JRGLog.d(TAG, "Tapjoy disabled by " + AdManager.getAdInitConfigTapjoy().getAdInitSkipReason());
            fireStepNoFill();
            return;
        }

        initStepHandler(this);

        placementName = this.getParam("PlacementName", "");

        // An empty name (the default when the param is missing) or a disconnected SDK also ends
        // the step as no fill without a request report.
        if (TextUtils.isEmpty(placementName) || !Tapjoy.isConnected()) {
            fireStepNoFill();
            return;
        }

        onAdStepRequest(null);

        // getPlacement registers this step as the placement listener; the reason string is what
        // gets reported if the ready-content branch is taken.
        doSomethingWithTapjoyPlacement(Tapjoy.getPlacement(placementName, this), "isContentAvailable && isContentReady", "");
    }

    private void doSomethingWithTapjoyPlacement(TJPlacement tjPlacement, String reason, String fireStepAction) {
        tjPlacement.setVideoListener(this);

        // When content is both available and ready, the step reports success with origin SDK_CACHE
        // and shows at once, without waiting for request callbacks. Otherwise requestContent
        // starts a request whose outcome arrives in onRequestSuccess or onRequestFailure.
        if (tjPlacement.isContentAvailable() && tjPlacement.isContentReady()) {
            setAdOrigin(JrgTrackerHelper.Origin.SDK_CACHE);
            onAdStepResponse(true, reason, fireStepAction, reason, generateList(), getAdditionalProperties());
            tjPlacement.showContent();
        } else {
            tjPlacement.requestContent();
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //TJPlacementListener
    @Override
    public void onRequestSuccess(TJPlacement placement) {
        JRGLog.log(placement);

        onAdStepEvent("onRequestSuccess", generateList(placement), null);
        if (fireStepAction) {
            onAdStepResponse(true, "onRequestSuccess", "background", "onRequestSuccess", generateList(placement), getAdditionalProperties());
            return;
        }

        // With content available, the step reports success and waits for onContentReady to show
        // it; without content it reports a failed response and ends as no fill.
        if (placement.isContentAvailable()) {
            onAdStepResponse(true, "onRequestSuccess", "foreground", "onRequestSuccess", generateList(placement), getAdditionalProperties());
        } else {
            onAdStepResponse(false, "onRequestSuccess", "foreground", "onRequestSuccess", generateList(placement), getAdditionalProperties());
            fireStepNoFill();
        }
    }

    @Override
    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
        JRGLog.log(tjPlacement, tjError);

        onAdStepEvent("onRequestFailure", generateList(tjPlacement, tjError), null);
        if (fireStepAction) {
            // Error text is formatted with the US locale and prefixed by the mode, for example
            // code 500 with message "x" gives "background: 500: x".
            onAdStepResponse(false, "onRequestFailure", "background: " + String.format(Locale.US, "%d: %s", tjError.code, tjError.message), "onRequestFailure", generateList(tjPlacement, tjError), getAdditionalProperties());
            return;
        }

        onAdStepResponse(false, "onRequestFailure", "foreground: " + String.format(Locale.US, "%d: %s", tjError.code, tjError.message), "onRequestFailure", generateList(tjPlacement, tjError), getAdditionalProperties());

        fireStepNoFill();
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        JRGLog.log(placement);

        onAdStepEvent("onContentReady", generateList(placement, placement.isContentReady()), null);
        if (fireStepAction) {
            return;
        }

        // Shows content only if it is still ready when this callback arrives; otherwise the step
        // ends as no fill.
        if (placement.isContentReady()) {
            placement.showContent();
        } else {
            fireStepNoFill();
        }
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        JRGLog.log(placement);

        onAdStepEvent("onContentShow", generateList(placement), null);
        if (fireStepAction) {
            return;
        }

        // Start and completion reports here pass null instead of getAdditionalProperties().
        onAdStepStart(true, "onContentShow", "", "onContentShow", generateList(placement), null);
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        JRGLog.log(placement);

        onAdStepEvent("onContentDismiss", generateList(placement), null);
        if (fireStepAction) {
            return;
        }

        // Dismissal is the only callback in this class that ends the step with fireStepComplete.
        onAdStepComplete(true, "onContentDismiss", "", "onContentDismiss", generateList(placement), null);

        fireStepComplete(null);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest tjActionRequest, String s) {
        // Purchase, reward and click callbacks only record events and never change step state.
        JRGLog.log(placement, tjActionRequest, s);

        onAdStepEvent("onPurchaseRequest", generateList(placement, tjActionRequest, s), null);
        if (fireStepAction) {
        }
    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest tjActionRequest, String s, int i) {
        JRGLog.log(placement, tjActionRequest, s, i);

        onAdStepEvent("onRewardRequest", generateList(placement, tjActionRequest, s, i), null);
        if (fireStepAction) {
        }
    }

    @Override
    public void onClick(TJPlacement placement) {
        JRGLog.log(placement);

        onAdStepEvent("onClick", generateList(placement), null);
        if (fireStepAction) {
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //TJPlacementVideoListener
    @Override
    public void onVideoStart(TJPlacement placement) {
        // Video callbacks, errors included, only record events, so a video error does not end the
        // step here.
        JRGLog.log(placement);

        onAdStepEvent("onVideoStart", generateList(placement), null);
        if (fireStepAction) {
        }
    }

    @Override
    public void onVideoError(TJPlacement placement, String s) {
        JRGLog.log(placement, s);

        onAdStepEvent("onVideoError", generateList(placement, s), null);
        if (fireStepAction) {
        }
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        JRGLog.log(placement);

        onAdStepEvent("onVideoComplete", generateList(placement), null);
        if (fireStepAction) {
        }
    }

}
