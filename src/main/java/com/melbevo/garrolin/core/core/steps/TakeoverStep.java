/*
 * Runs a takeover step of an opportunity. With empty content, or content equal to the text "null",
 * it fires complete at once. Otherwise it opens TakeoverActivity for a result, and
 * onActivityResult maps that activity's result code to an outcome. OK means complete, CANCELED
 * means cancelled, TakeoverActivity.RESULT_ERROR means no-fill, and any other code means complete.
 * A back press cancels the step.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.TakeoverActivity;

public class TakeoverStep<TContainer> extends OpStep<TContainer> {

    private static final String TAG = TakeoverStep.class.getSimpleName();

    /**
     * Parcelable creator the platform needs to restore this step from a Parcel; it rebuilds the
     * step through the Parcel constructor.
     */
    public static Parcelable.Creator<TakeoverStep> CREATOR = new Parcelable.Creator<TakeoverStep>() {
        @Override
        public TakeoverStep createFromParcel(Parcel pc) {
            return new TakeoverStep(pc);
        }

        @Override
        public TakeoverStep[] newArray(int size) {
            return new TakeoverStep[size];
        }
    };

    public TakeoverStep(Parcel pc) {
        super(pc);
    }

    public TakeoverStep(String alertID, String content, OpportunityStep opportunityStep, OpStepLabel label, TContainer container, Bundle bundle) {
        super(alertID, content, opportunityStep, label, container, bundle);
    }

    @Override
    public void show() {
        super.show();

        // The string comparison catches content that arrived as the text "null" rather than as a
        // real null; either way the step completes without opening a screen.
        if(TextUtils.isEmpty(getContent()) || getContent().equals("null")){
            JRGLog.d(TAG, "If \"content\" is \"null\", it is probably the end of a \"takeover\" opportunity");
            fireStepComplete(null);
        } else {
            JRGLog.d(TAG, "If \"content\" is not \"null\", it is probably the beginning of a \"takeover\" opportunity");
            Intent intent = createIntent(TakeoverActivity.class);
            // REORDER_TO_FRONT reuses an existing TakeoverActivity instance by bringing it
            // forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // takeover request code
            startActivityForResult(intent, TakeoverActivity.REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes get only the base handling, and no outcome is fired for
        // them.
        if(requestCode == TakeoverActivity.REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if (resultCode == TakeoverActivity.RESULT_ERROR) {
                // no-fill result from the takeover screen
                fireStepNoFill();
            } else {
                // Unrecognised result codes count as completion, so only RESULT_ERROR leads to
                // no-fill.
                fireStepComplete(null);
            }
        }
    }

    /**
     * Back press always ends the step as cancelled.
     */
    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        fireStepCancelled();
    }
}
