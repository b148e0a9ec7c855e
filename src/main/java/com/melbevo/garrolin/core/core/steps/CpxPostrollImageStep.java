/*
 * Shows a post-roll screen by launching CpxPostRollActivity and maps its result onto the step.
 * RESULT_OK completes the step. The re-complete and re-engage results move to a step number read
 * from the parameters, with suppression on. Any other result, or pressing back, cancels the step.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.CpxPostRollActivity;
import com.melbevo.garrolin.core.core.MelbeVoActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class CpxPostrollImageStep<TContainer> extends OpStep<TContainer> {
    public CpxPostrollImageStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    public CpxPostrollImageStep(Parcel source) {
        super(source);
    }

    @Override
    public void show() {
        super.show();
        Intent i = createIntent(CpxPostRollActivity.class);
        // REORDER_TO_FRONT brings an existing CpxPostRollActivity forward instead of stacking a
        // second copy.
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(i, CpxPostRollActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked; only resultCode decides which outcome is fired.
        switch (resultCode) {
            case Activity.RESULT_OK:
                this.fireStepComplete(null);
                break;
            // RESULT_RE_COMPLETE re-completes at the step given by ReCompleteStepNumber, defaulting
            // to 2, with suppression on.
            case MelbeVoActivity.RESULT_RE_COMPLETE:
                this.fireStepReComplete(OpStepPkg.getSuppressPkg(true), getIntParam("ReCompleteStepNumber", MelbeVoActivity.DEF_RE_COMPLETE_STEP_NUMBER));
                break;
            // RESULT_RE_ENGAGE re-engages at the step given by ReEngageStepNumber, defaulting to 1,
            // with suppression on.
            case MelbeVoActivity.RESULT_RE_ENGAGE:
                this.fireStepReEngage(OpStepPkg.getSuppressPkg(true), getIntParam("ReEngageStepNumber", MelbeVoActivity.DEF_RE_ENGAGE_STEP_NUMBER));
                break;
            default:
                this.fireStepCancelled();
                break;
        }
    }

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        // Cancels after the parent's back handling, so pressing back always ends the step as
        // cancelled.
        this.fireStepCancelled();
    }

    /**
     * The Parcel constructor reads only the parent's state, because this step keeps no fields of
     * its own.
     */
    public static Parcelable.Creator<CpxPostrollImageStep> CREATOR = new Parcelable.Creator<CpxPostrollImageStep>() {
        @Override
        public CpxPostrollImageStep createFromParcel(Parcel source) {
            return new CpxPostrollImageStep(source);
        }

        @Override
        public CpxPostrollImageStep[] newArray(int size) {
            return new CpxPostrollImageStep[size];
        }
    };
}
