/*
 * Shows an app-install screen as one step of an opportunity flow and turns its outcome into a step
 * result. show() starts AppInstallActivity for a result, passing the label's content as the
 * message. onActivityResult completes the step on RESULT_OK and cancels it on any other code, and
 * a back press also cancels.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.AppInstallActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class AppInstallStep<TContainer> extends OpStep<TContainer> {

    public AppInstallStep(Parcel source) {
        super(source);
    }

    public AppInstallStep(String uniqueOppId, String systemOppId, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer container, Bundle params) {
        super(uniqueOppId, systemOppId, opportunityStep, opStepLabel, container, params);
    }

    @Override
    public void show() {
        super.show();

        Intent intent = createIntent(AppInstallActivity.class);
        // Reorder-to-front brings an existing instance of the activity forward instead of stacking
        // a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("app_message", opStepLabel.getContent());
        // onActivityResult here does not check request code 2472, so any result that reaches this
        // step decides its outcome.
        startActivityForResult(intent, 2472);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            fireStepComplete(null);
        } else {
            fireStepCancelled();
        }
    }

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        fireStepCancelled();
    }

    /**
     * Rebuilds the step through the parent's Parcel constructor; this class adds no fields of its
     * own.
     */
    public static Parcelable.Creator<AppInstallStep> CREATOR = new Parcelable.Creator<AppInstallStep>() {
        @Override
        public AppInstallStep createFromParcel(Parcel source) {
            return new AppInstallStep(source);
        }

        @Override
        public AppInstallStep[] newArray(int size) {
            return new AppInstallStep[size];
        }
    };

}
