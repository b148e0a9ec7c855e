/*
 * Launches CpxWallActivity as one opportunity step, passing the unique and system opportunity IDs
 * and the opportunity's description. When a result comes back, RESULT_OK completes the step and
 * any other code cancels it. The back button also cancels.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.CpxWallActivity;

public class XWallStep<TContainer> extends OpStep<TContainer> {

    //Constructors

    public XWallStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer op, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, op, stepParams);
    }

    //Parcelable

    public XWallStep(Parcel in) {
        super(in);
    }

    public static Parcelable.Creator<XWallStep> CREATOR = new Parcelable.Creator<XWallStep>() {
        @Override
        public XWallStep createFromParcel(Parcel parcel) { return new XWallStep(parcel); }
        @Override
        public XWallStep[] newArray(int i) { return new XWallStep[i]; }
    };

    //Operations

    @Override
    public void show() {
        super.show();

        Intent intent = createIntent(CpxWallActivity.class);
        // REORDER_TO_FRONT reuses an existing wall activity instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("uniqueOppId", uniqueOppID);

        intent.putExtra("oppDescription", opportunityStep.getOpportunity().oppDescription);

        intent.putExtra("systemOppID", systemOppID);
        startActivityForResult(intent, CpxWallActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any result delivered to this step decides the
        // outcome. RESULT_OK completes it and every other code cancels it.
        if (resultCode == Activity.RESULT_OK) {
            fireStepComplete(null);
        } else {
            fireStepCancelled();
        }
    }

    @Override
    public void onBackPressed(TContainer op) {
        super.onBackPressed(op);
        // Back cancels the step after the superclass has handled the press.
        fireStepCancelled();
    }

}
