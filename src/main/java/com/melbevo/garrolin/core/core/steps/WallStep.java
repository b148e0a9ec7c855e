/*
 * Opens the campaign app wall as one opportunity step and maps its result back to the step. show()
 * passes the APP_WALL mode, the CampaignID from the step parameters and the opportunity's
 * description to CampaignWallActivity. On return, RESULT_OK completes the step and any other
 * result cancels it.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.CampaignWallActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.BundleUtils;

public class WallStep<TContainer> extends OpStep<TContainer> {

    //Constructors

    public WallStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer op, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, op, stepParams);
    }

    //Parcelable

    public WallStep(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static Parcelable.Creator<WallStep> CREATOR = new Parcelable.Creator<WallStep>() {
        @Override
        public WallStep createFromParcel(Parcel parcel) { return new WallStep(parcel); }
        @Override
        public WallStep[] newArray(int i) { return new WallStep[i]; }
    };

    //Operations

    @Override
    public void show() {
        super.show();

        Intent intent = createIntent(CampaignWallActivity.class);
        intent.putExtra("enum", CampaignWallActivity.CampaignWallEnum.APP_WALL);
        // The call uses null as its fallback, so the wall receives a null CampaignID when the step
        // parameters hold none.
        intent.putExtra("CampaignID", BundleUtils.getString(stepParams, "CampaignID", null));
        intent.putExtra("oppDescription", opportunityStep.getOpportunity().oppDescription);
        startActivityForResult(intent, CampaignWallActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results carrying any other request code are ignored and leave the step open.
        if (requestCode == CampaignWallActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else {
                fireStepCancelled();
            }
        }
    }

}
