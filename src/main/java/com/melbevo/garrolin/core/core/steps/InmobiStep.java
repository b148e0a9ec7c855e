/*
 * Launches the InMobi ad activity for a result and turns the outcome into a step event. show()
 * runs the base show, builds an intent that carries the opportunity's award type and value, and
 * starts it with InMobiAdActivity.REQUEST_CODE. The result comes back through onActivityResult,
 * which Route forwards to its current step, and a back press cancels the step.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.InMobiAdActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

/**
 * Step for launching the InMobi ad activity.
 */
public class InmobiStep<TContainer>
        extends OpStep<TContainer> {

    public static Creator<InmobiStep> CREATOR = new Creator<InmobiStep>() {
        @Override
        public InmobiStep createFromParcel(Parcel source) {
            return new InmobiStep(source);
        }

        @Override
        public InmobiStep[] newArray(int size) {
            return new InmobiStep[size];
        }
    };

    public InmobiStep(Parcel data) {
        super(data);
    }

    public InmobiStep(String opportunityId, boolean isDemo, OpStepLabel opStepLabel, OpportunityStep opportunityStep, TContainer container) {
        super(opportunityId, isDemo, opStepLabel, opportunityStep, container);
    }

    public void show() {
        super.show();
        Bundle fragmentArgs = new Bundle();
        Intent intent = createIntent(InMobiAdActivity.class);
        // REORDER_TO_FRONT brings an existing instance of the ad activity forward instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("AWARD_TYPE", opStep.getOpportunity().getAwardType());
        intent.putExtra("AWARD_VALUE", opStep.getOpportunity().getAwardValue());
        intent.putExtras(fragmentArgs);
        startActivityForResult(intent, InMobiAdActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK, including RESULT_CANCELED, is reported as a
        // cancellation rather than an error.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
            fireStepComplete();

        else fireStepCancelled();

    }

    @Override
    public void onBackPressed(TContainer parentContainer) {
        super.onBackPressed(parentContainer);

        fireStepCancelled();
    }



}
