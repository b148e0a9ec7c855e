/*
 * Opens DxActivity with the "post-roll" template and turns its result into a step outcome.
 * RESULT_OK completes the step, 7263 reports no fill, and any other result, like a back press,
 * cancels it. The CREATOR lets the step be rebuilt from a Parcel.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.DxActivity;

public class DxPostRollStep<TContainer> extends OpStep<TContainer> {
    public DxPostRollStep(String stepId, String stepName, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer container, Bundle intentBundle) {
        super(stepId, stepName, opportunityStep, opStepLabel, container, intentBundle);
    }

    public DxPostRollStep(Parcel in) {
        super(in);
    }

    @Override
    public void show() {
        super.show();

        Intent intent = createIntent(DxActivity.class);
        // REORDER_TO_FRONT brings a DxActivity already in the task to the front instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("OppName", opportunityStep.getOpportunity().oppDescription);
        // This extra is the only difference from the launch in DxWallStep.
        intent.putExtra("template", "post-roll");
        // onActivityResult does not check this request code, so any result delivered to this step
        // is judged only by its result code.
        startActivityForResult(intent, 3972);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // A null argument means no result data is passed on with completion.
            fireStepComplete(null);
        }
        // result code reported by DxActivity when no ad is available
        else if (resultCode == 7263){
            fireStepNoFill();
        }
        else {
            // Covers RESULT_CANCELED and any code other than the two handled above.
            fireStepCancelled();
        }
    }

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);

        // A back press always ends the step as cancelled, after the base class has handled it.
        fireStepCancelled();
    }

    @SuppressWarnings("rawtypes")
    public static Parcelable.Creator<DxPostRollStep> CREATOR = new Parcelable.Creator<DxPostRollStep>() {
        @Override
        public DxPostRollStep createFromParcel(Parcel in) {
            // Restores the step through the Parcel constructor, which relies on the base class
            // reading fields in the order they were written.
            return new DxPostRollStep<>(in);
        }

        @Override
        public DxPostRollStep[] newArray(int size) {
            return new DxPostRollStep[size];
        }
    };
}
