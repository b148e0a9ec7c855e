/*
 * Launches ShippingAddressActivity for the step, adding a prize type taken from the opportunity's
 * presentation view, and completes or cancels the step from that activity's result. Only results
 * carrying ShippingAddressActivity.REQUEST_CODE are acted on. Other results go to the superclass
 * and nothing more.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.ShippingAddressActivity;

public class InlineShippingStep<TContainer> extends OpStep<TContainer> {

    public static Parcelable.Creator<InlineShippingStep> CREATOR = new Parcelable.Creator<InlineShippingStep>() {

        @Override
        public InlineShippingStep createFromParcel(Parcel source) {
            return new InlineShippingStep(source);
        }

        @Override
        public InlineShippingStep[] newArray(int size) {
            return new InlineShippingStep[size];
        }
    };

    public InlineShippingStep(Parcel source) {
        super(source);
    }

    public InlineShippingStep(String uniqueOpportunityID, String oppID, OpportunityStep stepContent, OpStepLabel label, TContainer parentContainerActivityOrFragment, Bundle stepParams) {
        super(uniqueOpportunityID, oppID, stepContent, label, parentContainerActivityOrFragment, stepParams);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields of its own are written, so the matching Parcel constructor reads nothing
        // beyond the superclass data.
        super.writeToParcel(dest, flags);

    }

    @Override
    public void show() {
        super.show();
        Intent intent = createIntent(ShippingAddressActivity.class);

        // The presentation view is compared with the enum names. CASHWALL gives PRIZE_TYPE "cash",
        // MARKETPLACE_INSTANT_PRIZES gives "reward", and any other view leaves PRIZE_TYPE off the
        // intent.
        if(this.opportunityStep.getOpportunity().presentationView.equals(ClientContent.OpportunityView.CASHWALL.toString())){
            intent.putExtra("PRIZE_TYPE", "cash");
        }else if(this.opportunityStep.getOpportunity().presentationView.equals(ClientContent.OpportunityView.MARKETPLACE_INSTANT_PRIZES.toString())){
            intent.putExtra("PRIZE_TYPE", "reward");
        }

        startActivityForResult(intent, ShippingAddressActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ShippingAddressActivity.REQUEST_CODE) {
            // RESULT_OK completes the step with no package; a back-out or any other result code
            // cancels it.
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else {
                fireStepCancelled();
            }
        }

    }



}
