/*
 * Shows ReversibleConfirmationActivity for one step and turns its result into completion,
 * cancellation or no fill. show() launches it under ReversibleConfirmationActivity.REQUEST_CODE,
 * onActivityResult reacts only to that code, and onBackPressed cancels. CREATOR together with the
 * Parcel constructor rebuilds the step from a Parcel.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.ReversibleConfirmationActivity;

public class ReversibleConfirmationStep<TContainer> extends OpStep<TContainer> {
    private static final String TAG = ReversibleConfirmationStep.class.getSimpleName();

    public ReversibleConfirmationStep(Parcel in) {

        super(in);
    }

    public ReversibleConfirmationStep(String opportunityId, String systemOppID, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {

        super(opportunityId, systemOppID, step, opStepLabel, parentContainer, stepParams);
    }

    public static Parcelable.Creator<ReversibleConfirmationStep> CREATOR = new Parcelable.Creator<ReversibleConfirmationStep>() {

        @Override
        public ReversibleConfirmationStep createFromParcel(Parcel in) {

            return new ReversibleConfirmationStep(in);
        }

        @Override
        public ReversibleConfirmationStep[] newArray(int size) {

            return new ReversibleConfirmationStep[size];
        }
    };

    @Override
    public void show() {

        super.show();

        // With FLAG_ACTIVITY_REORDER_TO_FRONT, an instance already in the task is moved forward
        // rather than a new one created.
        Intent intent = createIntent(ReversibleConfirmationActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivityForResult(intent, ReversibleConfirmationActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results carrying another request code are ignored, so no outcome fires for them.
        if(requestCode == ReversibleConfirmationActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if(resultCode == ReversibleConfirmationActivity.RESULT_ERROR) {
                // RESULT_ERROR reports no fill instead of completion or cancellation.
                fireStepNoFill();
            } else {
                // Any result code besides RESULT_OK, RESULT_CANCELED and RESULT_ERROR also
                // completes the step with a null package.
                fireStepComplete(null);
            }
        }
    }

    @Override
    public void onBackPressed(TContainer parentContainer) {

        // Base handling runs first; the step is then reported cancelled.
        super.onBackPressed(parentContainer);
        fireStepCancelled();
    }
}
