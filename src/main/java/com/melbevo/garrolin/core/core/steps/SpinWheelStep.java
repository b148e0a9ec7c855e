/*
 * Presents SpinWheelActivity as one step and converts its result into completion, cancellation or
 * no fill. show() starts the activity under SpinWheelActivity.REQUEST_CODE, which onActivityResult
 * checks before acting, and a back press cancels the step. The Parcel constructor and CREATOR let
 * Android recreate the step from a Parcel.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.SpinWheelActivity;

public class SpinWheelStep<TContainer> extends OpStep<TContainer> {
    private static final String TAG = SpinWheelStep.class.getSimpleName();

    public SpinWheelStep(Parcel in) {

        super(in);
    }

    public SpinWheelStep(String opportunityId, String systemOppID, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {

        super(opportunityId, systemOppID, step, opStepLabel, parentContainer, stepParams);
    }

    public static Parcelable.Creator<SpinWheelStep> CREATOR = new Parcelable.Creator<SpinWheelStep>() {

        @Override
        public SpinWheelStep createFromParcel(Parcel in) {

            return new SpinWheelStep(in);
        }

        @Override
        public SpinWheelStep[] newArray(int size) {

            return new SpinWheelStep[size];
        }
    };

    @Override
    public void show() {

        super.show();

        Intent intent = createIntent(SpinWheelActivity.class);

        // An existing SpinWheelActivity in the task is reordered to the front instead of launching
        // another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivityForResult(intent, SpinWheelActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only results for SpinWheelActivity.REQUEST_CODE are handled; other request codes fire
        // nothing.
        if(requestCode == SpinWheelActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if(resultCode == SpinWheelActivity.RESULT_ERROR) {
                // RESULT_ERROR reports no fill rather than completion or cancellation.
                fireStepNoFill();
            } else {
                // Unrecognised result codes are treated like RESULT_OK, completing with a null
                // package.
                fireStepComplete(null);
            }
        }
    }

    @Override
    public void onBackPressed(TContainer parentContainer) {

        // The base class sees the back press before the cancellation fires.
        super.onBackPressed(parentContainer);
        fireStepCancelled();
    }
}
