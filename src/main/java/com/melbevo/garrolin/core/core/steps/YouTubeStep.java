/*
 * Runs one opportunity step by opening YouTubeAdActivity with the step's video parameters and
 * turning that activity's result into a step outcome. show() checks for the YouTube app, fills the
 * intent from the step's params and opportunity, and starts the activity for a result.
 * onActivityResult then maps the returned code to complete, cancelled or no-fill. If the app is
 * missing, the step reports complete at once and nothing is shown.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.adunits.YouTubeAdActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.PackageManagerUtils;

public class YouTubeStep<TContainer> extends OpStep<TContainer> {

    /**
     * Lets Android rebuild steps from a Parcel; each one goes through the Parcel constructor.
     */
    public static Parcelable.Creator<YouTubeStep> CREATOR = new Parcelable.Creator<YouTubeStep>() {

        @Override
        public YouTubeStep createFromParcel(Parcel source) {
            return new YouTubeStep<>(source);
        }

        @Override
        public YouTubeStep[] newArray(int size) {
            return new YouTubeStep[size];
        }
    };

    public YouTubeStep(Parcel source) {
        super(source);
    }

    public YouTubeStep(String oppRefId, OpportunityStep opStep, OpStepLabel opStepLabel, TContainer container, Bundle params) {
        super(oppRefId, opStep, opStepLabel, container, params);
    }

    @Override
    public void show() {
        super.show();
        if (PackageManagerUtils.isAppAvailable(getParentActivity(), "com.google.android.youtube")) {
            Intent intent = createIntent(YouTubeAdActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Missing params fall back to an empty video id, a start time of "0" and autoplay
            // "true", all passed as strings.
            intent.putExtra("vid", getParam("vid", ""));
            intent.putExtra("t", getParam("t", "0"));
            intent.putExtra("autoplay", getParam("autoplay", "true"));
            intent.putExtra("opp_id",
                    opStep.getOpportunity().getOppId());
            intent.putExtra("step_number", opStep.getStepNumber());
            startActivityForResult(intent, YouTubeAdActivity.REQUEST_CODE);
        } else {
            fireStepComplete(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes get only the superclass handling.
        if (requestCode == YouTubeAdActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(false);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if (resultCode == 7263) {
                // result code reported by the ad activity when there is no fill
                fireStepNoFill();
            } else {
                // Any result code not matched above is handled like a cancel.
                fireStepCancelled();
            }
        }
    }
}
