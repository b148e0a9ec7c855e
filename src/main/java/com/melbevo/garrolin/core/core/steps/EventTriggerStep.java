/*
 * Fires one analytics event when the step is shown and then finishes the step at once, without
 * waiting on the user. The event type and its key/value properties come from the step's
 * EventTriggerContent. A failure while building or sending the event is logged and reported to the
 * container as a step error.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.steps.contents.EventTriggerContent;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.HashMap;
import java.util.Map;

public class EventTriggerStep<TContainer> extends OpStep<TContainer> {
    private static final String TAG = EventTriggerStep.class.getSimpleName();

    public EventTriggerStep(String opId, String oppSystem, OpportunityStep oppStep, OpStepLabel step, TContainer container, Bundle stepParams) {
        super(opId, oppSystem, oppStep, step, container, stepParams);
    }

    @Override
    public void show() {
        super.show();
        try {
            EventTriggerContent content = getContent(EventTriggerContent.class);
            if (content != null) {
                // Properties are copied in list order into a HashMap, so a repeated Key keeps the
                // last Val; a null property list gives an empty map and the event is still sent.
                final Map<String, Object> eventDetails = new HashMap<>();
                if (content.EventProperties != null) {
                    for (EventTriggerContent.EventProperty eventProperty : content.EventProperties) {
                        eventDetails.put(eventProperty.Key, eventProperty.Val);
                    }
                }
                EventHandler.getInstance().tagGenericEventTrackerEvent(content.EventType, eventDetails);
            }
            // Reached whether or not content was present, so a step with no content completes
            // without tagging anything.
            fireStepComplete(null);
        } catch (Exception ex) {
            JRGLog.e(TAG, "show()", ex);
            //pass error up to container
            fireStepError(ex.toString());
        }
    }

    public EventTriggerStep(Parcel in) {
        super(in);
    }

    /**
     * There is no writeToParcel override here, so the parcel holds only what OpStep writes and the
     * parcel constructor restores it.
     */
    public static Parcelable.Creator<EventTriggerStep> CREATOR = new Parcelable.Creator<EventTriggerStep>() {
        public EventTriggerStep createFromParcel(Parcel source) {
            return new EventTriggerStep(source);
        }

        @Override
        public EventTriggerStep[] newArray(int size) {
            return new EventTriggerStep[size];
        }
    };

}
