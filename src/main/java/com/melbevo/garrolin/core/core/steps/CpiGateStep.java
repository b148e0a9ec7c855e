/*
 * Gates an opportunity behind the campaign wall. show opens CampaignWallActivity in APP_GATE mode,
 * passing the CampaignID from the step parameters and the opportunity's description. The
 * activity's result then decides the step: RESULT_OK completes it, and any other result, including
 * a cancel, cancels it.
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

public class CpiGateStep<TContainer> extends OpStep<TContainer> {
    public CpiGateStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    public CpiGateStep(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static Parcelable.Creator<CpiGateStep> CREATOR = new Parcelable.Creator<CpiGateStep>() {
        @Override
        public CpiGateStep createFromParcel(Parcel source) {
            return new CpiGateStep(source);
        }

        @Override
        public CpiGateStep[] newArray(int size) {
            return new CpiGateStep[size];
        }
    };

    @Override
    public void show() {
        super.show();

        Intent cpiWallIntent = createIntent(CampaignWallActivity.class);
        cpiWallIntent.putExtra("enum", CampaignWallActivity.CampaignWallEnum.APP_GATE);
        // CampaignID is passed as null when the step parameters do not contain it.
        cpiWallIntent.putExtra("CampaignID", BundleUtils.getString(stepParams, "CampaignID", null));
        cpiWallIntent.putExtra("oppDescription", opportunityStep.getOpportunity().oppDescription);
        startActivityForResult(cpiWallIntent, CampaignWallActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result delivered to this step decides it.
        if (resultCode == Activity.RESULT_OK) {
            this.fireStepComplete(null);
        } else {
            this.fireStepCancelled();
        }
    }


}
