/*
 * Opens the URL from the step's EngageUrlContent through UriUtils.launchUri, then completes the
 * step when a result for request code 9872 comes back. If launchUri returns false, the step
 * completes at once. Any exception, including one from reading the content, ends the step with an
 * error. A back press cancels.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.steps.contents.EngageUrlContent;
import com.melbevo.garrolin.core.core.utils.UriUtils;
import com.melbevo.garrolin.core.utils.JRGLog;

public class EngageUrlStep<TContainer> extends OpStep<TContainer> {
    private static final String TAG = "EngageUrlStep";

    public static Parcelable.Creator<EngageUrlStep> CREATOR = new Parcelable.Creator<EngageUrlStep>() {

        @Override
        public EngageUrlStep createFromParcel(Parcel source) {
            return new EngageUrlStep(source);
        }

        @Override
        public EngageUrlStep[] newArray(int size) {
            return new EngageUrlStep[size];
        }
    };

    public EngageUrlStep(Parcel source) {
        super(source);
    }

    public EngageUrlStep(String uniqueOppID, String systemOppID, OpportunityStep step, OpStepLabel label, TContainer container, Bundle stepParams) {
        super(uniqueOppID, systemOppID, step, label, container, stepParams);
    }

    @Override
    public void show() {
        super.show();

        try {
            final EngageUrlContent engageUrlContent = getContent(EngageUrlContent.class);
            // 9872 is passed as the request code, the same value onActivityResult checks before
            // completing.
            if (!UriUtils.launchUri(getParentActivity(), engageUrlContent.getUrl(), 9872)) {
                fireStepComplete(null);
            }
        } catch (Exception e) {
            JRGLog.e(TAG, "show()", e);
            // The exception's toString becomes the error message.
            fireStepError(e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result code completes the step, so a launched page that returns RESULT_CANCELED
        // still counts as completion.
        if (requestCode == 9872) {
            fireStepComplete(null);
        }
    }

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        fireStepCancelled();
    }
}
