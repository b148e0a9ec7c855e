/*
 * Instant prize step with no screen of its own: showing it reports completion at once with
 * fireStepComplete(true), while the video and reward steps here pass false. Parcel round trips go
 * wholly through OpStep.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;

/**
 * OpStep for Instant Prizes.
 *
 */
public class InstantPrizeRedeemStep<TContainer> extends OpStep<TContainer>
{
    public static Parcelable.Creator<InstantPrizeRedeemStep> CREATOR = new Parcelable.Creator<InstantPrizeRedeemStep>()
    {
        @Override
        public InstantPrizeRedeemStep createFromParcel(Parcel in)
        {
            return new InstantPrizeRedeemStep(in);
        }

        @Override
        public InstantPrizeRedeemStep[] newArray(int size)
        {
            return new InstantPrizeRedeemStep[size];
        }
    };

    public InstantPrizeRedeemStep(Parcel in)
    {
        super(in);
    }

    public InstantPrizeRedeemStep(String opportunityID, OpportunityStep opStep, OpStepLabel opStepLabel,
                                  TContainer document, Bundle params)
    {
        super(opportunityID, opStep, opStepLabel, document, params);
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Writes nothing beyond OpStep's fields, which matches the Parcel constructor reading back
        // only through super.
        super.writeToParcel(out, flags);
    }

    @Override
    public void show()
    {
        super.show();

        // Completion fires right after super.show(), so whatever setup OpStep does in show()
        // happens before the step finishes.
        fireStepComplete(true);
    }
}
