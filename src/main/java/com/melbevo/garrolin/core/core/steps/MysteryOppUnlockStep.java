/*
 * Shows a mystery opportunity's unlock page and completes the step when the page returns. show()
 * tags an unlocked analytics event and opens GarrolinWebViewActivity with the URL from the step
 * content under request code 9872. onActivityResult tags a claimed event and completes the step
 * for that request code, whatever the result code. Back press cancels the step, and any exception
 * in show() becomes a step error.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.GarrolinWebViewActivity;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.steps.contents.MysteryOppUnlockContent;
import com.melbevo.garrolin.core.utils.JRGLog;

public class MysteryOppUnlockStep<TContainer> extends OpStep<TContainer> {

    private static final String TAG = MysteryOppUnlockStep.class.getSimpleName();

    public static Parcelable.Creator<MysteryOppUnlockStep> CREATOR = new Parcelable.Creator<MysteryOppUnlockStep>() {
        @Override
        public MysteryOppUnlockStep createFromParcel(Parcel in) {
            return new MysteryOppUnlockStep(in);
        }

        @Override
        public MysteryOppUnlockStep[] newArray(int size) {
            return new MysteryOppUnlockStep[size];
        }
    };

    public MysteryOppUnlockStep(Parcel in) {
        super(in);
    }

    public MysteryOppUnlockStep(String uniqueOppID,
                                String systemOppID,
                                OpportunityStep opportunityStep,
                                OpStepLabel opStepLabel,
                                TContainer parentContainer,
                                Bundle bundle) {
        super(uniqueOppID, systemOppID, opportunityStep, opStepLabel, parentContainer, bundle);
    }

    //-----------------------------------------
    // Step Lifecycle
    //-----------------------------------------

    @Override
    public void show() {
        super.show();

        try {
            MysteryOppUnlockContent content = getContent(MysteryOppUnlockContent.class);

            // The unlocked event is tagged before the intent is built, so it is recorded even if
            // the launch then fails.
            EventHandler.getInstance().tagMysteryOppUnlockedEvent(opportunityStep.getOpportunity().oppDescription, systemOppID);

            Intent intent = createIntent(GarrolinWebViewActivity.class);
            // REORDER_TO_FRONT brings an existing web view activity to the front instead of
            // stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("Url", content.getUrl());

            // The request code must match the check in onActivityResult, or the step never
            // completes.
            startActivityForResult(intent, 9872);
        } catch (Exception e) {
            JRGLog.e(TAG, "show()", e);
            fireStepError(e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every result code for this request, including a cancelled one, counts as a claim and
        // completes the step.
        if (requestCode == 9872) {
            EventHandler.getInstance().tagMysteryOppClaimedEvent(opportunityStep.getOpportunity().oppDescription, systemOppID);
            fireStepComplete(null);
        }
    }

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        fireStepCancelled();
    }
}
