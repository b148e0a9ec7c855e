/*
 * Opens InstantPrizeActivity with the prize name and the inventory audience label and source, then
 * completes or cancels the step from that activity's result. Each extra is looked up as a step
 * parameter first, with a fallback. The name falls back to the opportunity description. The
 * audience values fall back to the opportunity-level parameter, and then to null.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.instant_reward_detail.InstantPrizeActivity;

/*
The purpose of this step is to display prizes or reward detailed information.
* */
public class InstantRewardDetailStep<TContainer> extends OpStep<TContainer> {

    public static final int REQUEST_CODE = 999;

    public static Parcelable.Creator<InstantRewardDetailStep> CREATOR = new Parcelable.Creator<InstantRewardDetailStep>() {

        @Override
        public InstantRewardDetailStep createFromParcel(Parcel source) {
            return new InstantRewardDetailStep(source);
        }

        @Override
        public InstantRewardDetailStep[] newArray(int size) {
            return new InstantRewardDetailStep[size];
        }
    };

    public InstantRewardDetailStep(Parcel source) {
        super(source);
    }
    public InstantRewardDetailStep(String uniqueOpportunityID, String oppID, OpportunityStep stepContent, OpStepLabel label, TContainer parentContainerActivityOrFragment, Bundle stepParams) {
        super(uniqueOpportunityID, oppID, stepContent, label, parentContainerActivityOrFragment, stepParams);
    }

    @Override
    public void show() {
        super.show();

        Intent intent = createIntent(InstantPrizeActivity.class);
        intent.putExtra("instantRewardName", this.getStepParam("instantRewardName", this.opportunityStep.getOpportunity().oppDescription));

        intent.putExtra("inventoryAudienceLabel", this.getStepParam("inventoryAudienceLabel", this.getParam("inventoryAudienceLabel", null)));
        intent.putExtra("inventoryAudienceSource", this.getStepParam("inventoryAudienceSource", this.getParam("inventoryAudienceSource", null)));

        // Started from the parent activity rather than through the step, with REQUEST_CODE 999,
        // which onActivityResult below matches.
        this.getParentActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK completes the step with the package from
                // OpStepPkg.getSuppressPkg(true) and any other result cancels it. Results with
                // other request codes change nothing here.
                fireStepComplete(OpStepPkg.getSuppressPkg(true));
            } else {
                fireStepCancelled();
            }
        }
    }

}
