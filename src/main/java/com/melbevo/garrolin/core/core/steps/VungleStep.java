package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.sdk.VungleUtils;
import com.vungle.publisher.EventListener;

import java.util.Locale;

/**
 * Plays a Vungle ad through VungleUtils. The two flags record how the ad ended and are parceled so
 * they survive the step being recreated.
 */
public class VungleStep<TContainer> extends HamsterWheelOpStep<TContainer> implements EventListener {
    private static final String TAG = VungleStep.class.getSimpleName();
    private boolean wasSuccessfulView = false;
    private boolean wasCallToActionClicked = false;


    public VungleStep(Parcel inParcel) {
        super(inParcel);
        // These must be read in the same order and position that writeToParcel writes them, after
        // the parent's data. A null value would fail when unboxed to boolean.
        wasSuccessfulView = (boolean) inParcel.readValue(Boolean.class.getClassLoader());
        wasCallToActionClicked = (boolean) inParcel.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(wasSuccessfulView);
        dest.writeValue(wasCallToActionClicked);
    }

    public VungleStep(String parentOppId, OpportunityStep opportunityStep, OpStepLabel action_label, TContainer parent_container, Bundle step_params) {
        super(parentOppId, opportunityStep, action_label, parent_container, step_params);
        this.wasSuccessfulView = false;
        this.wasCallToActionClicked = false;
    }

    @Override
    public void show() {
        super.show();
        initStepHandler(this);
        // Init and listener registration come before playAd so that its callbacks reach this step.
        VungleUtils.init(getParentActivity());
        VungleUtils.setEventListeners(this);
        VungleUtils.playAd(isIncentivized, reward_value);
        onStepHandlerAdRequest();
        tagAdRequestEvent(null);
        // Utils.stopTimer reads this timer in onAdStart or onAdUnavailable.
        Utils.startTimer();
    }

    @Override
    public void onResume(TContainer Container) {
        super.onResume(Container);
        VungleUtils.onResume();

        // Completes on the first resume after an ad has ended. In this class, only onAdEnd or a
        // parcel restore sets both flags true.
        if (wasSuccessfulView && wasCallToActionClicked) {
            fireStepComplete(false);
        }
    }

    @Override
    public void onPause(TContainer Container) {
        // Vungle is paused before the parent's pause runs.
        VungleUtils.onPause();
        super.onPause(Container);
    }

    @Override
    public void onDestroy(TContainer tContainer) {
        // Marks the step as acted on before teardown. The override below also drops the Vungle
        // listeners.
        fireStepAction();
        super.onDestroy(tContainer);
    }

    @Override
    public void onBackPressed(TContainer Container) {
        super.onBackPressed(Container);
        fireStepCancelled();
    }

    @Override
    public synchronized void fireStepAction() {
        super.fireStepAction();
        // Cleared after the parent marks the step, so later SDK events no longer reach this
        // finished step.
        VungleUtils.clearEventListeners();
    }

    /**
     * The listener interface for the end of an advertisement playback.
     *
     * @param wasSuccessfulView       {@code true} if and only if the ad was viewed to completion (i.e. it was not
     *                                closed early) and the user deserves a reward
     * @param wasCallToActionClicked  {@code true} if and only if the user clicked the call to action (i.e. a
     *                                portion of the screen or the ad itself)
     */
    @Override
    public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        JRGLog.d(TAG, String.format("onAdEnd(%b, %b)", wasSuccessfulView, wasCallToActionClicked));
        onStepHandlerAdResponse();

        // Once the step has acted, callbacks only log and update the handler.
        if (fireStepAction) return;
        this.wasSuccessfulView = true;
        this.wasCallToActionClicked = true;
        if (wasSuccessfulView) {
            tagAdCompleteEvent(true, "", "", "onAdEnd", null, null);

        }

        // The parameters decide here, not the fields. A full view without a click completes at
        // once. A full view with a click completes in onResume, when the user returns.
        if (wasSuccessfulView && !wasCallToActionClicked) {
            fireStepComplete(false);
        }
    }

    /**
     * The interface triggered when an advertisement is ready to start playback.
     */
    @Override
    public void onAdStart() {
        JRGLog.d(TAG, "onAdStart()");
        onStepHandlerAdResponse();
        tagAdResponseEvent(true, "", "", Utils.stopTimer(), "", null, null);
        tagAdStartEvent(true, "", "", "", null, null);
        if (fireStepAction) return;
    }

    /**
     * The interface triggered when an advertisement is not available for the device.
     *
     * @param reason the reason why the ad load was unsuccessful
     */
    @Override
    public void onAdUnavailable(String reason) {
        JRGLog.d(TAG, String.format("onAdUnavailable(%s)", reason));
        onStepHandlerAdResponse();
        tagAdResponseEvent(false, reason, "", Utils.stopTimer(), "onAdUnavailable", null, null);
        // No fill is reported only if the step has not already acted.
        if (!fireStepAction) fireStepNoFill();
    }

    /**
     * The listener interface for when cached advertisement availability changes.
     *
     * @param isAdPlayable  {@code true} if and only if there is an advertisement cached and available to play
     */
    @Override
    public void onAdPlayableChanged(boolean isAdPlayable) {
        JRGLog.d(TAG, String.format("onCachedAdAvailable(%b)", isAdPlayable));
        onStepHandlerAdResponse();
        if (fireStepAction) return;
    }

    /**
     * Interface for receiving video view information. Rather than only a boolean announcing the views,
     * this interface also informs the caller of the point in the video of watch/close to allow more
     * granular tracking.
     *
     * @param isCompletedView       {@code True} if the amount of video viewed was deemed complete
     * @param watchedMillis         amount of video viewed in milliseconds
     * @param videoDurationMillis   total video duration in milliseconds
     */
    @Override
    public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        JRGLog.d(TAG, String.format(Locale.US, "onVideoView(%b, %d, %d)",
                isCompletedView, watchedMillis, videoDurationMillis));
        onStepHandlerAdResponse();
        if (fireStepAction) return;
    }

    public static Parcelable.Creator<VungleStep> CREATOR = new Parcelable.Creator<VungleStep>() {
        @Override
        public VungleStep createFromParcel(Parcel in) {
            return new VungleStep(in);
        }

        @Override
        public VungleStep[] newArray(int size) {
            return new VungleStep[size];
        }
    };

}
