/*
 * A redeem step that differs from CashRedeemStep only in the claim text and the analytics cash
 * option it reports. Construction and parceling go straight to the superclass.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.models.OpportunityStep;

/**
 * Claims a Visa gift card payout; otherwise the same as CashRedeemStep.
 */
public class VisaGCRedeemStep<TContainer> extends CashRedeemStep<TContainer> {

    public VisaGCRedeemStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    public VisaGCRedeemStep(Parcel in) {
        super(in);
    }

    /**
     * Without its own creator, a parceled step would be rebuilt as the superclass instead of this
     * class.
     */
    public static Parcelable.Creator<VisaGCRedeemStep> CREATOR = new Parcelable.Creator<VisaGCRedeemStep>() {
        @Override
        public VisaGCRedeemStep createFromParcel(Parcel source) {
            return new VisaGCRedeemStep(source);
        }

        @Override
        public VisaGCRedeemStep[] newArray(int size) {
            return new VisaGCRedeemStep[size];
        }
    };

    @Override
    protected String getClaim() {
        // The claim name this subclass supplies in place of CashRedeemStep's.
        return "Visa";
    }

    @Override
    protected EventHandler.CashOption getCashOption() {
        // Makes analytics events record this redemption as a Visa payout.
        return EventHandler.CashOption.VISA;
    }
}
