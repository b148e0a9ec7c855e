package com.melbevo.garrolin.core.core.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;

/**
 * Step for displaying a preview of the content that will be shown during the opportunity.
 */
public class PreviewStep<TContainer>
        extends OpStep<TContainer> {

    public static Creator<PreviewStep> CREATOR = new Creator<PreviewStep>() {
        @Override
        public PreviewStep createFromParcel(Parcel source) {
            return new PreviewStep(source);
        }

        @Override
        public PreviewStep[] newArray(int size) {
            return new PreviewStep[size];
        }
    };

    public PreviewStep(Parcel data) {
        super(data);
    }

    public PreviewStep(String opportunityId, boolean isDemo, OpStepLabel opStepLabel, OpportunityStep opportunityStep, TContainer container) {
        super(opportunityId, isDemo, opStepLabel, opportunityStep, container);
    }

    /**
     * Unlike the other steps, super.show() is not called here, so the base display work is skipped
     * and the route asks for the next step straight away.
     */
    public void show() {
        // The preview is not shown; the step completes immediately
        fireStepComplete();
    }

}
