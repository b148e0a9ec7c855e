/*
 * Session start step that, once shown, looks for tutorial tips in the opportunity step's message
 * queue and returns to the dashboard either plainly or with those tips. It relies on OpStep for
 * the shared opStep field and for the fire methods that report the outcome.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.api.dto.message.TutorialTipsMessage;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.MessageQueueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Session Init OpStep.
 *
 */
public class InitSessionStep<TContainer> extends OpStep<TContainer>
{
    /**
     * Rebuilds the step from a Parcel through the Parcel constructor, so restoring it depends
     * entirely on OpStep reading back what it wrote.
     */
    public static Parcelable.Creator<InitSessionStep> CREATOR = new Parcelable.Creator<InitSessionStep>()
    {
        @Override
        public InitSessionStep createFromParcel(Parcel in)
        {
            return new InitSessionStep(in);
        }

        @Override
        public InitSessionStep[] newArray(int size)
        {
            return new InitSessionStep[size];
        }
    };

    public InitSessionStep(Parcel in)
    {
        super(in);
    }

    public InitSessionStep(String opportunityID, OpportunityStep opStep, OpStepLabel opStepLabel,
                           TContainer document, Bundle params)
    {
        super(opportunityID, opStep, opStepLabel, document, params);
    }

    @Override
    public void show()
    {
        super.show();

        MessageQueueUtils messageQueueUtils = MessageQueueUtils.getInstance();
        // With no opStep an empty list is passed, so the tips come from MessageQueueUtils for an
        // empty queue; a null or empty result takes the plain dashboard path.
        List<TutorialTipsMessage.TutorialTip> tutorialTips = messageQueueUtils.getTutorialTips(
                this.opStep != null ? this.opStep.getMessageQueue() : new ArrayList<>());
        if(EmptyUtils.isListEmpty(tutorialTips)) {
            fireReturnToDashOk();
        } else {
            fireReturnToDashShowTutorialTips();
        }
    }
}
