/*
 * Presents TwoFactorAuthActivity for one step and converts its result into completion or
 * cancellation. show() starts it under TwoFactorAuthActivity.REQUEST_CODE, onActivityResult
 * handles only that code, and onBackPressed cancels. CREATOR and the Parcel constructor let
 * Android restore the step from a Parcel.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.TwoFactorAuthActivity;

public class TwoFactorAuthStep<TContainer> extends OpStep<TContainer> {
    private static final String TAG = TwoFactorAuthStep.class.getSimpleName();

    public TwoFactorAuthStep(Parcel in) {

        super(in);
    }

    public TwoFactorAuthStep(String opportunityId, String systemOppID, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {

        super(opportunityId, systemOppID, step, opStepLabel, parentContainer, stepParams);
    }

    public static Parcelable.Creator<TwoFactorAuthStep> CREATOR = new Parcelable.Creator<TwoFactorAuthStep>() {

        @Override
        public TwoFactorAuthStep createFromParcel(Parcel in) {

            return new TwoFactorAuthStep(in);
        }

        @Override
        public TwoFactorAuthStep[] newArray(int size) {

            return new TwoFactorAuthStep[size];
        }
    };

    @Override
    public void show() {

        super.show();

        Intent intent = createIntent(TwoFactorAuthActivity.class);

        // An existing TwoFactorAuthActivity in the task is brought forward instead of a new
        // instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivityForResult(intent, TwoFactorAuthActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are ignored and fire no outcome.
        if(requestCode == TwoFactorAuthActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();

            } else {
                // Any code other than RESULT_OK and RESULT_CANCELED also completes with a null
                // package, so for this request only RESULT_CANCELED produces cancellation.
                fireStepComplete(null);
            }
        }
    }

    @Override
    public void onBackPressed(TContainer parentContainer) {

        // Base back handling runs before the step reports cancellation.
        super.onBackPressed(parentContainer);
        fireStepCancelled();
    }
}
