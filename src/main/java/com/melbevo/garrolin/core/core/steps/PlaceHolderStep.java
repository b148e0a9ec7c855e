/*
 * Shows the step content in CplPortalActivity and turns that activity's result into the step's
 * outcome. show passes the content, the unique opportunity ID and the step label as extras.
 * onActivityResult cancels on the cancel and close codes and completes on every other code, error
 * included, while the back button always cancels.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.CplPortalActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class PlaceHolderStep<TContainer> extends OpStep<TContainer> {
    /**
     * Rebuilds the step from a Parcel through the superclass; the class keeps no state of its own,
     * so writeToParcel only delegates.
     */
    public static Parcelable.Creator<PlaceHolderStep> CREATOR = new Parcelable.Creator<PlaceHolderStep>() {
        @Override
        public PlaceHolderStep createFromParcel(Parcel source) {
            return new PlaceHolderStep(source);
        }

        @Override
        public PlaceHolderStep[] newArray(int size) {
            return new PlaceHolderStep[size];
        }
    };

    public PlaceHolderStep(String uoID, String soID, OpportunityStep os, OpStepLabel ol, TContainer c, Bundle stepParams) {
        super(uoID, soID, os, ol, c, stepParams);
    }

    public PlaceHolderStep(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void show() {
        super.show();

        Intent i = createIntent(CplPortalActivity.class);
        i.putExtra("config", getContent());
        i.putExtra("oppId", uniqueOppID);
        i.putExtra("ad_position", getLabel());
        startActivityForResult(i, CplPortalActivity.CPL_PORTAL_ACTIVITY_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes get only the superclass handling and fire no outcome
        // here.
        if (requestCode == CplPortalActivity.CPL_PORTAL_ACTIVITY_REQUEST_CODE) {
            if (resultCode == CplPortalActivity.CPL_PORTAL_ACTIVITY_RESULT_CODE_CANCEL) {
                fireStepCancelled();
            } else if (resultCode == CplPortalActivity.CPL_PORTAL_ACTIVITY_RESULT_CODE_CLOSE) {
                fireStepCancelled();
            } else if (resultCode == CplPortalActivity.CPL_PORTAL_ACTIVITY_RESULT_CODE_COMPLETE) {
                fireStepComplete(null);
            } else if (resultCode == CplPortalActivity.CPL_PORTAL_ACTIVITY_RESULT_CODE_ERROR) {
                fireStepComplete(null); // Move forward to the next step even on error.
            } else {
                // Any other result also completes the step.
                fireStepComplete(null);
            }
        }
    }

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);

        // Cancels at once, without waiting for a result from the portal.
        fireStepCancelled();
    }
}
