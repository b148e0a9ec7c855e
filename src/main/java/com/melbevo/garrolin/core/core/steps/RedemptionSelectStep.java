/*
 * Launches the RedemptionSelect activity for this step and maps the result it returns to a step
 * outcome. show() starts it with the literal request code 777, and onActivityResult acts only when
 * that same code comes back. CREATOR and the Parcel constructor restore the step from a Parcel.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.RedemptionSelect;

public class RedemptionSelectStep<TContainer> extends OpStep<TContainer> {

    public RedemptionSelectStep(Parcel in) {

        super(in);
    }

    public RedemptionSelectStep(String opportunityId, String systemOppID, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {

        super(opportunityId, systemOppID, step, opStepLabel, parentContainer, stepParams);
    }

    public static Parcelable.Creator<RedemptionSelectStep> CREATOR = new Parcelable.Creator<RedemptionSelectStep>() {

        @Override
        public RedemptionSelectStep createFromParcel(Parcel in) {

            return new RedemptionSelectStep(in);
        }

        @Override
        public RedemptionSelectStep[] newArray(int size) {

            return new RedemptionSelectStep[size];
        }
    };

    /**
     * Adds no fields of its own, so the parcel holds exactly what OpStep writes and the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
    }

    @Override
    public void show() {

        super.show();
        // The intent carries only what createIntent supplies, with no extras or flags added here.
        Intent intent = createIntent(RedemptionSelect.class);
        startActivityForResult(intent, 777);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // This 777 has to stay equal to the code passed in show(); results for any other request
        // are ignored and fire no outcome.
        if(requestCode  == 777) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepCancelled();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();

            } else if (resultCode == 377) {
                fireStepCancelled();
            } else {
                fireStepComplete(null);
            }
        }
    }
}
