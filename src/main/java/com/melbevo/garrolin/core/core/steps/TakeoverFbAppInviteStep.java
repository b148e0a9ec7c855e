/*
 * Adds a distinct type and its own Parcelable creator on top of FbAppInviteStep. Its show() only
 * delegates to the parent, so its behavior matches FbAppInviteStep.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;

public class TakeoverFbAppInviteStep<TContainer> extends FbAppInviteStep<TContainer> {

    private static final String TAG = TakeoverFbAppInviteStep.class.getSimpleName();

    public TakeoverFbAppInviteStep(final Parcel source) {
        super(source);
    }

    public TakeoverFbAppInviteStep(final String opportunityId, final OpportunityStep step, final OpStepLabel opStepLabel, final TContainer parentContainer, final Bundle stepParams) {
        super(opportunityId, step, opStepLabel, parentContainer, stepParams);
    }

    /**
     * Returns this subclass, so a parceled instance comes back as TakeoverFbAppInviteStep rather
     * than as its parent type.
     */
    public static Parcelable.Creator<TakeoverFbAppInviteStep> CREATOR = new Parcelable.Creator<TakeoverFbAppInviteStep>() {
        @Override
        public TakeoverFbAppInviteStep createFromParcel(final Parcel source) {
            return new TakeoverFbAppInviteStep(source);
        }

        @Override
        public TakeoverFbAppInviteStep[] newArray(final int size) {
            return new TakeoverFbAppInviteStep[size];
        }
    };

    /**
     * Only calls the parent's show(), so showing this step runs exactly the FbAppInviteStep logic.
     */
    @Override
    public void show() {
        super.show();
    }

}
