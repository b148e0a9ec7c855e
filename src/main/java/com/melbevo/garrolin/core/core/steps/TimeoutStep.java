/*
 * Builds on HamsterWheelOpStep: show() sets up the inherited step handler with this step and then
 * issues its ad request. getTimeout is overridden to supply a fixed value through the inherited
 * string-based overload.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class TimeoutStep<TContainer> extends HamsterWheelOpStep<TContainer> {
    private static final String TAG = TimeoutStep.class.getSimpleName();

    public TimeoutStep(Parcel in) {

        super(in);
    }

    public TimeoutStep(String opportunityId, String systemOppID, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {

        super(opportunityId, systemOppID, step, opStepLabel, parentContainer, stepParams);
    }

    public static Parcelable.Creator<TimeoutStep> CREATOR = new Parcelable.Creator<TimeoutStep>() {

        @Override
        public TimeoutStep createFromParcel(Parcel in) {

            return new TimeoutStep(in);
        }

        @Override
        public TimeoutStep[] newArray(int size) {

            return new TimeoutStep[size];
        }
    };

    @Override
    protected int getTimeout() {

        // Converts 5 to its string form and hands it to the inherited getTimeout(String) overload,
        // whose int result is returned.
        return getTimeout(String.valueOf(5));
    }

    @Override
    public void show() {

        super.show();

        // The handler is set up with this step before the ad request is issued, in that order on
        // every show().
        initStepHandler(this);
        onStepHandlerAdRequest();
    }
}
