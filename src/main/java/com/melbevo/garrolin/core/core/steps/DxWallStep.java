/*
 * Opens DxActivity with only the opportunity description and maps its result to a step outcome:
 * RESULT_OK completes, 7263 reports no fill, and anything else or a back press cancels. It matches
 * DxPostRollStep, except that it sends no "template" extra.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.DxActivity;

public class DxWallStep<TContainer> extends OpStep<TContainer> {
    public DxWallStep(String stepId, String stepName, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer container, Bundle intentBundle) {
        super(stepId, stepName, opportunityStep, opStepLabel, container, intentBundle);
    }

    public DxWallStep(Parcel in) {
        super(in);
    }

    @Override
    public void show() {
        super.show();

        Intent intent = createIntent(DxActivity.class);
        // Reuses a DxActivity already in the task by moving it to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("OppName", opportunityStep.getOpportunity().oppDescription);
        // The request code is not checked on return; only the result code decides the outcome.
        startActivityForResult(intent, 3972);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            fireStepComplete(null);
        }
        // result code reported by DxActivity when no ad is available
        else if (resultCode == 7263){
            fireStepNoFill();
        }
        else {
            // Any result code other than RESULT_OK and 7263 lands here.
            fireStepCancelled();
        }
    }

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);

        // Runs after the base class's back handling and always ends the step as cancelled.
        fireStepCancelled();
    }

    @SuppressWarnings("rawtypes")
    public static Parcelable.Creator<DxWallStep> CREATOR = new Parcelable.Creator<DxWallStep>() {
        @Override
        public DxWallStep createFromParcel(Parcel in) {
            // Rebuilds the step from a Parcel written by the base class.
            return new DxWallStep<>(in);
        }

        @Override
        public DxWallStep[] newArray(int size) {
            return new DxWallStep[size];
        }
    };
}
