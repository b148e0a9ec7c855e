/*
 * Launches ContestActivity through the parent activity and maps RESULT_OK to completion with a
 * {"suppress":true} payload and any other result to cancellation, as PrizePreviewStep does.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.ContestActivity;

public class PrizeRedeemStep<TContainer> extends OpStep<TContainer> {
    /**
     * Shares 999 with PrizePreviewStep, so a result matches here by code alone, whichever step
     * launched it.
     */
    public static final int REQUEST_CODE = 999;

    public static Parcelable.Creator<PrizeRedeemStep> CREATOR = new Parcelable.Creator<PrizeRedeemStep>() {
        @Override
        public PrizeRedeemStep createFromParcel(Parcel source) {
            return new PrizeRedeemStep(source);
        }

        @Override
        public PrizeRedeemStep[] newArray(int size) {
            return new PrizeRedeemStep[size];
        }
    };

    public PrizeRedeemStep(Parcel in) {
        super(in);
    }

    public PrizeRedeemStep(String uoID, String soID, OpportunityStep os, OpStepLabel ol, TContainer container, Bundle stepParams) {
        super(uoID, soID, os, ol, container, stepParams);
    }

    @Override
    public void show() {
        super.show();

        final Intent i = createIntent(ContestActivity.class);
        // The parent activity starts ContestActivity itself, so the result reaches this step only
        // through a call to its onActivityResult.
        getParentActivity().startActivityForResult(i, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes get only the superclass handling and fire no outcome.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(OpStepPkg.getSuppressPkg(true));
            } else {
                fireStepCancelled();
            }
        }
    }
}
