/*
 * Shows a BreakOppActivity screen carrying the step's Message and Template params, then turns that
 * activity's result code into the step outcome: complete, cancel, re-complete or re-engage. show()
 * starts the activity with BreakOppActivity.REQUEST_CODE, and onActivityResult acts only on that
 * code. Every cancel path goes through the overridden fireStepCancelled, which sets
 * MelbeVoActivity.engageConfirmationEnum before the superclass cancels.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.BreakOppActivity;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class BreakOppStep<TContainer> extends OpStep<TContainer> {

    private static final String TAG = BreakOppStep.class.getSimpleName();

    public static Parcelable.Creator<BreakOppStep> CREATOR = new Parcelable.Creator<BreakOppStep>() {
        public BreakOppStep createFromParcel(Parcel source) {
            return new BreakOppStep(source);
        }

        public BreakOppStep[] newArray(int size) {
            return new BreakOppStep[size];
        }
    };

    public BreakOppStep(Parcel source) {
        super(source);
    }

    public BreakOppStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    // OpStep Implementation

    @Override
    public void show() {
        super.show();

        Intent intent = createIntent(BreakOppActivity.class);
        // With FLAG_ACTIVITY_REORDER_TO_FRONT, a BreakOppActivity instance already in the task is
        // brought forward instead of a second one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Missing Message or Template params are sent as empty strings, so the activity always
        // receives both extras.
        intent.putExtra("Message", getParam("Message", ""));
        intent.putExtra("Template", getParam("Template", ""));
        startActivityForResult(intent, BreakOppActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are left to the superclass handling above and do not
        // change this step.
        if (requestCode == BreakOppActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK)
                fireStepComplete(null);

            else if (resultCode == Activity.RESULT_CANCELED)
                fireStepCancelled();

            else if (resultCode == MelbeVoActivity.RESULT_RE_COMPLETE) {
                // RESULT_RE_COMPLETE re-completes from step 2 by default and RESULT_RE_ENGAGE
                // re-engages from step 1 by default. Any unlisted code cancels.
                fireStepReComplete(null, getIntParam("ReCompleteStepNumber", MelbeVoActivity.DEF_RE_COMPLETE_STEP_NUMBER));

            } else if (resultCode == MelbeVoActivity.RESULT_RE_ENGAGE) {
                // The step number comes from the "ReEngageStepNumber" param and falls back to
                // MelbeVoActivity's default when the param is absent.
                fireStepReEngage(null, getIntParam("ReEngageStepNumber", MelbeVoActivity.DEF_RE_ENGAGE_STEP_NUMBER));

            } else
                fireStepCancelled();
        }
    }

    // Default Logic Overrides

    @Override
    public void onBackPressed(TContainer container)
    {
        super.onBackPressed(container);
        // A back press cancels through the override below, so it also sets the START_HAMSTERS
        // confirmation.
        fireStepCancelled();
    }

    @Override
    public synchronized void fireStepCancelled() {
        // Set before super, so every cancel path (back press, canceled or unknown result) leaves
        // START_HAMSTERS for MelbeVoActivity.
        MelbeVoActivity.engageConfirmationEnum = EngageConfirmationStep.EngageConfirmationEnum.START_HAMSTERS;
        super.fireStepCancelled();
    }

}
