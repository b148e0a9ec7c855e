/*
 * Ends a route. show reads an optional Message parameter; if it is non-empty, it appears in a
 * one-button dialog, and either button completes the step. With no message, the step completes at
 * once. Completion carries no data.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;

public class CompleteRouteStep<TContainer> extends OpStep<TContainer> implements GarrolinDialog.GarrolinDialogOnClickListener {
    private static final String TAG = CompleteRouteStep.class.getSimpleName();

    public CompleteRouteStep(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, stepParams);
    }

    public CompleteRouteStep(Parcel in) {
        super(in);
    }

    public static Parcelable.Creator<CompleteRouteStep> CREATOR = new Parcelable.Creator<CompleteRouteStep>() {
        @Override
        public CompleteRouteStep createFromParcel(Parcel source) {
            return new CompleteRouteStep(source);
        }

        @Override
        public CompleteRouteStep[] newArray(int size) {
            return new CompleteRouteStep[size];
        }
    };

    @Override
    public void show() {
        super.show();

        // getParam falls back to an empty string, so a missing Message takes the path that shows
        // no dialog.
        final String message = getParam("Message", "");
        // check to see that the display message isn't empty
        if (!TextUtils.isEmpty(message)) {
            // if complete route had an associated Message, show it to user
            // show garrolin dialog with msg,
            GarrolinDialog.showBasicOneButtonDialog(
                    getParentActivity(),
                    message,
                    this);
        } else {
            // no message, just finish.
            onRouteComplete();
        }
    }

    /**
     * Shared by the dialog buttons and the path with no message, so every way out completes the
     * step the same way.
     */
    private void onRouteComplete() {
        this.fireStepComplete(null);
    }

    @Override
    public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
        onRouteComplete();
    }

    @Override
    public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
        onRouteComplete();
    }
}
