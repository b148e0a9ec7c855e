/*
 * Opens ContestActivity from the parent activity, completes with a suppress-true payload when it
 * returns RESULT_OK and cancels otherwise.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.ContestActivity;

public class PrizePreviewStep<TContainer> extends OpStep<TContainer> {
    /**
     * Same value as PrizeRedeemStep.REQUEST_CODE, so the code alone does not tell their results
     * apart.
     */
    public static final int REQUEST_CODE = 999;

    public static Parcelable.Creator<PrizePreviewStep> CREATOR = new Parcelable.Creator<PrizePreviewStep>() {
        @Override
        public PrizePreviewStep createFromParcel(Parcel source) {
            return new PrizePreviewStep(source);
        }

        @Override
        public PrizePreviewStep[] newArray(int size) {
            return new PrizePreviewStep[size];
        }
    };

    public PrizePreviewStep(Parcel in) {
        super(in);
    }

    public PrizePreviewStep(String uoID, String soID, OpportunityStep os, OpStepLabel ol,
                            TContainer c, Bundle stepParams) {
        super(uoID, soID, os, ol, c, stepParams);
    }

    @Override
    public void show() {
        super.show();

        final Intent i = createIntent(ContestActivity.class);
        // Started on the parent activity directly, so the result goes there first; this step
        // reacts only when its onActivityResult is called.
        getParentActivity().startActivityForResult(i, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes fire nothing; for 999, any code but RESULT_OK, RESULT_CANCELED
        // included, cancels the step.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(OpStepPkg.getSuppressPkg(true));
            } else {
                fireStepCancelled();
            }
        }
    }
}
