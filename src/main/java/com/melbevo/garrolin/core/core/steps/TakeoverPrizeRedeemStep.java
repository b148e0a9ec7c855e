/*
 * Launches TieredContestActivity through the parent activity and reports the step complete on
 * RESULT_OK, cancelled otherwise. REQUEST_CODE links show() to the check in onActivityResult.
 * CREATOR and the Parcel constructor restore the step from a Parcel.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.TieredContestActivity;

public class TakeoverPrizeRedeemStep<TContainer> extends OpStep<TContainer> {
    /**
     * Public and shared by show() and onActivityResult, so both sides compare against the same
     * 999.
     */
    public static final int REQUEST_CODE = 999;

    public TakeoverPrizeRedeemStep(Parcel in) {

        super(in);
    }

    public TakeoverPrizeRedeemStep(String opportunityId, String systemOppID, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {

        super(opportunityId, systemOppID, step, opStepLabel, parentContainer, stepParams);
    }

    public static Parcelable.Creator<TakeoverPrizeRedeemStep> CREATOR = new Parcelable.Creator<TakeoverPrizeRedeemStep>() {

        @Override
        public TakeoverPrizeRedeemStep createFromParcel(Parcel in) {

            return new TakeoverPrizeRedeemStep(in);
        }

        @Override
        public TakeoverPrizeRedeemStep[] newArray(int size) {

            return new TakeoverPrizeRedeemStep[size];
        }
    };

    @Override
    public void show() {

        super.show();

        // The launch goes through getParentActivity() rather than the step's own
        // startActivityForResult, so Android delivers the result to that activity's
        // onActivityResult.
        getParentActivity().startActivityForResult(createIntent(TieredContestActivity.class), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Completion carries the package from OpStepPkg.getSuppressPkg(true), where the
                // other steps here pass null.
                fireStepComplete(OpStepPkg.getSuppressPkg(true));
            } else {
                fireStepCancelled();
            }
        }
    }
}
