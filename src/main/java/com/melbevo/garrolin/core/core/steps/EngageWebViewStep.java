/*
 * The intent carries the content URL under "Url" and uses request code 9872, the only code
 * onActivityResult reacts to. If reading the content or starting the activity throws, the step
 * ends with fireStepError and no result is awaited. A back press cancels the step after the base
 * class has handled it.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.GarrolinWebViewActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.steps.contents.EngageWebViewContent;
import com.melbevo.garrolin.core.utils.JRGLog;

/**
 * Step that shows the content URL in GarrolinWebViewActivity and maps its result codes to
 * complete, cancel or no fill.
 */
public class EngageWebViewStep<TContainer> extends OpStep<TContainer> {
    private static final String TAG = "EngageWebViewStep";

    public static Parcelable.Creator<EngageWebViewStep> CREATOR = new Parcelable.Creator<EngageWebViewStep>() {

        @Override
        public EngageWebViewStep createFromParcel(Parcel source) {
            return new EngageWebViewStep(source);
        }

        @Override
        public EngageWebViewStep[] newArray(int size) {
            return new EngageWebViewStep[size];
        }
    };

    public EngageWebViewStep(Parcel source) {
        super(source);
    }

    public EngageWebViewStep(String uniqueOppID, String systemOppID, OpportunityStep step, OpStepLabel label, TContainer container, Bundle stepParams) {
        super(uniqueOppID, systemOppID, step, label, container, stepParams);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class adds no fields, so writing only delegates, matching the Parcel constructor,
        // which only calls super.
        super.writeToParcel(dest, flags);
    }

    @Override
    public void show() {
        super.show();

        try {
            final EngageWebViewContent engageWebViewContent = getContent(EngageWebViewContent.class);
            Intent i = createIntent(GarrolinWebViewActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("Url", engageWebViewContent.getUrl());
            startActivityForResult(i, 9872);
            return;
        } catch (Exception e) {
            JRGLog.e(TAG, "show()", e);
            // The exception's toString becomes the error message.
            fireStepError(e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 9872) {
            return;
        }
        // RESULT_CANCELED, 9801 and 9802 cancel; 9804 gives no fill; RESULT_OK, 9803, 9805 to 9808
        // and every unlisted code complete. So a result of 9900, for example, completes the step.
        switch (resultCode) {
            case (Activity.RESULT_OK):
                fireStepComplete(null);
                break;
            case (Activity.RESULT_CANCELED):
                fireStepCancelled();
                break;
            case (9801):
                fireStepCancelled();
                break;
            case (9802):
                fireStepCancelled();
                break;
            case (9803):
                fireStepComplete(null);
                break;
            case (9804):
                fireStepNoFill();
                break;
            case (9805):
                fireStepComplete(null);
                break;
            case (9806):
                fireStepComplete(null);
                break;
            case (9807):
                fireStepComplete(null);
                break;
            case (9808):
                fireStepComplete(null);
                break;
            default:
                fireStepComplete(null);
                break;
        }
    }

    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        fireStepCancelled();
    }
}
