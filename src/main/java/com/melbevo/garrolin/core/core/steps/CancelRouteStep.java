/*
 * Ends the route by cancelling the step, optionally after a one-button dialog. With a non-empty
 * Message param, the dialog is shown and either click cancels; with no message, show() cancels at
 * once.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;

public class CancelRouteStep<TContainer> extends OpStep<TContainer> implements GarrolinDialog.GarrolinDialogOnClickListener {

    private static final String TAG = CancelRouteStep.class.getSimpleName();

    public static Parcelable.Creator<CancelRouteStep> CREATOR = new Parcelable.Creator<CancelRouteStep>() {
        public CancelRouteStep createFromParcel(Parcel source) {
            return new CancelRouteStep(source);
        }

        public CancelRouteStep[] newArray(int size) {
            return new CancelRouteStep[size];
        }
    };

    public CancelRouteStep(Parcel source) {
        super(source);
    }

    public CancelRouteStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    // OpStep Implementation

    @Override
    public void show() {
        super.show();

        // The empty default means a missing param and an empty param both skip the dialog and
        // cancel immediately.
        final String message = getParam("Message", "");
        if (!TextUtils.isEmpty(message)) {
            GarrolinDialog.showBasicOneButtonDialog(getParentActivity(), message, this);
        } else {
            onRouteCancel();
        }
    }

    /**
     * The no-message path and both dialog buttons share this method, so they all end in the same
     * cancel outcome.
     */
    private void onRouteCancel() {
        fireStepCancelled();
    }

    // GarrolinDialogOnClickListener Interface

    @Override
    public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
        onRouteCancel();
    }

    @Override
    public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
        // The negative click cancels as well, so no button in the dialog lets the route continue.
        onRouteCancel();
    }

}
