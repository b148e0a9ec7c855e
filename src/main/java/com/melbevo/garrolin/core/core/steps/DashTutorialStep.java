/*
 * Returns to the dashboard to show tutorial tips when the step's message queue holds any, and
 * otherwise reports no fill. The tips are looked up through MessageQueueUtils at show time, and
 * nothing is stored on the step, so parceling carries only the parent's state.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.api.dto.MessageDTO;
import com.melbevo.garrolin.core.core.api.dto.message.TutorialTipsMessage;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.MessageQueueUtils;

import java.util.ArrayList;
import java.util.List;

public class DashTutorialStep<TContainer>  extends OpStep<TContainer> {

    public static Parcelable.Creator<DashTutorialStep> CREATOR = new Parcelable.Creator<DashTutorialStep>() {
        @Override
        public DashTutorialStep createFromParcel(Parcel source) {
            return new DashTutorialStep(source);
        }

        @Override
        public DashTutorialStep[] newArray(int size) {
            return new DashTutorialStep[size];
        }
    };

    public DashTutorialStep(Parcel source) {
        super(source);
    }

    public DashTutorialStep(String opportunityId, OpportunityStep opStep, OpStepLabel opStepLabel, TContainer container, Bundle bundle) {
        super(opportunityId, opStep, opStepLabel, container, bundle);
    }


    @Override
    public void show() {
        super.show();

        // A null opStep is treated as an empty queue, which leads to the no-fill branch.
        List<TutorialTipsMessage.TutorialTip> tutorialTips = MessageQueueUtils.getInstance().getTutorialTips(opStep != null ? opStep.getMessageQueue() : new ArrayList<MessageDTO>());
        if(!EmptyUtils.isListEmpty(tutorialTips))
            fireReturnToDashShowTutorialTips();
        else
            fireStepNoFill();
    }
}
