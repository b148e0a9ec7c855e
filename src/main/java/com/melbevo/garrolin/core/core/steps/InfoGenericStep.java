/*
 * Shows InfoGenericActivity for the step and maps its result onto the step lifecycle: an OK result
 * completes the step, while any other result or a back press cancels it.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.InfoGenericActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class InfoGenericStep<TContainer> extends OpStep<TContainer> {

    public static Parcelable.Creator<InfoGenericStep> CREATOR = new Parcelable.Creator<InfoGenericStep>() {

        @Override
        public InfoGenericStep createFromParcel(Parcel source) {
            return new InfoGenericStep(source);
        }

        @Override
        public InfoGenericStep[] newArray(int size) {
            return new InfoGenericStep[size];
        }
    };

    public InfoGenericStep(Parcel source) {
        super(source);
    }

    public InfoGenericStep(String uniqueOpportunityID, String oppID, OpportunityStep stepContent,
            OpStepLabel label, TContainer parentContainerActivityOrFragment, Bundle stepParams) {
        super(uniqueOpportunityID, oppID, stepContent, label, parentContainerActivityOrFragment,
                stepParams);
    }

    @Override
    public void show() {
        super.show();
        Intent intent = createIntent(InfoGenericActivity.class);
        // REORDER_TO_FRONT brings an InfoGenericActivity that is already running to the front of
        // its task instead of stacking a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, InfoGenericActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted here. RESULT_CANCELED and any custom result code both land
        // in the cancel branch.
        if (resultCode == Activity.RESULT_OK) {
            fireStepComplete(null);
        } else {
            fireStepCancelled();
        }
    }

    @Override
    public void onBackPressed(TContainer containerActivityOrFragment) {
        super.onBackPressed(containerActivityOrFragment);
        // Cancelling runs after the superclass handling, so the base back-press behaviour happens
        // first.
        fireStepCancelled();
    }

}
