/*
 * Runs one opportunity step by opening RaffleLandingActivity with the opportunity's description
 * and award details, then turning that activity's result into a step outcome. show() launches the
 * activity under RaffleLandingActivity.REQUEST_CODE, onActivityResult reports completion or
 * cancellation, and onBackPressed cancels. The Parcel constructor and CREATOR let Android rebuild
 * the step from a Parcel.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.RaffleLandingActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class RaffleLandingStep<TContainer> extends OpStep<TContainer> {

    public RaffleLandingStep(Parcel in) {

        super(in);
    }

    public RaffleLandingStep(String opportunityId, String systemOppID, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {

        super(opportunityId, systemOppID, step, opStepLabel, parentContainer, stepParams);
    }

    public static Parcelable.Creator<RaffleLandingStep> CREATOR = new Parcelable.Creator<RaffleLandingStep>() {

        @Override
        public RaffleLandingStep createFromParcel(Parcel in) {

            return new RaffleLandingStep(in);
        }

        @Override
        public RaffleLandingStep[] newArray(int size) {

            return new RaffleLandingStep[size];
        }
    };

    @Override
    public void show() {

        super.show();

        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing RaffleLandingActivity in the task
        // forward instead of stacking a second copy.
        Intent intent = createIntent(RaffleLandingActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // All three extras are read through opportunityStep.getOpportunity(), so show() needs a
        // step whose opportunity is set.
        intent.putExtra(RaffleLandingActivity.HALO_DESCRIPTION, opportunityStep.getOpportunity().oppDescription);
        intent.putExtra(RaffleLandingActivity.REWARD_TYPE, opportunityStep.getOpportunity().awardType);
        intent.putExtra(RaffleLandingActivity.REWARD_VALUE, opportunityStep.getOpportunity().awardValue);

        startActivityForResult(intent, RaffleLandingActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any result reaching this step ends it: RESULT_OK
        // completes with a null package, and every other code, RESULT_CANCELED included, cancels.
        if(resultCode == Activity.RESULT_OK) {
            fireStepComplete(null);
        } else {
            fireStepCancelled();
        }
    }

    @Override
    public void onBackPressed(TContainer parentContainer) {

        // The base class handles the back press before cancellation is reported.
        super.onBackPressed(parentContainer);
        fireStepCancelled();
    }
}
