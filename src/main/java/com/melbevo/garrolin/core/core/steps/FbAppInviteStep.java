/*
 * Defines a friend-invite step that keeps FbShareStep's sharing and outcome handling unchanged. It
 * adds only its own constructors and a Parcelable creator, so it can be rebuilt from a parcel.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;

/**
 * Invites friends by sharing the step's refer link on Facebook; the share and its outcome are
 * FbShareStep's.
 */
public class FbAppInviteStep<TContainer> extends FbShareStep<TContainer> {

    public FbAppInviteStep(Parcel source) {
        super(source);
    }

    public FbAppInviteStep(String opportunityId, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        // Passes null as the system opportunity id, because callers supply only the unique id.
        super(opportunityId, null, step, opStepLabel, parentContainer, stepParams);
    }

    /**
     * Restores a parcelled step as FbAppInviteStep rather than as its parent class.
     */
    public static Parcelable.Creator<FbAppInviteStep> CREATOR = new Parcelable.Creator<FbAppInviteStep>() {
        @Override
        public FbAppInviteStep createFromParcel(Parcel source) {
            return new FbAppInviteStep(source);
        }

        @Override
        public FbAppInviteStep[] newArray(int size) {
            return new FbAppInviteStep[size];
        }
    };
}
