/*
 * Opens CampaignWallActivity in survey-wall mode for this step, passing a campaign ID from the
 * step parameters and the opportunity description. show() launches it under
 * CampaignWallActivity.REQUEST_CODE, and onActivityResult ends the step. CREATOR and the Parcel
 * constructor restore the step from a Parcel.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.CampaignWallActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.BundleUtils;

public class SurveyStep<TContainer> extends OpStep<TContainer> {

    public SurveyStep(Parcel in) {

        super(in);
    }

    public SurveyStep(String opportunityId, String systemOppID, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {

        super(opportunityId, systemOppID, step, opStepLabel, parentContainer, stepParams);
    }

    public static Parcelable.Creator<SurveyStep> CREATOR = new Parcelable.Creator<SurveyStep>() {

        @Override
        public SurveyStep createFromParcel(Parcel in) {

            return new SurveyStep(in);
        }

        @Override
        public SurveyStep[] newArray(int size) {

            return new SurveyStep[size];
        }
    };

    /**
     * Delegates entirely, so the parcel holds only OpStep's fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
    }

    @Override
    public void show() {

        super.show();

        Intent intent = createIntent(CampaignWallActivity.class);

        intent.putExtra("enum", CampaignWallActivity.CampaignWallEnum.SURVEY_WALL);
        // CampaignID is taken from stepParams with null given as the fallback value.
        intent.putExtra("CampaignID", BundleUtils.getString(stepParams, "CampaignID", null));
        intent.putExtra("oppDescription", opportunityStep.getOpportunity().oppDescription);

        startActivityForResult(intent, CampaignWallActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the result code is read, so every result delivered here
        // ends the step through fireStepCancelled.
        fireStepCancelled();
    }
}
