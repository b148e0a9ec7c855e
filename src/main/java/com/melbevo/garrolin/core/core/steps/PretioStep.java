/*
 * Shows PretioAdActivity as a step built on HamsterWheelOpStep. show() builds the intent with
 * createIntent and adds FLAG_ACTIVITY_REORDER_TO_FRONT. It then starts the activity for a result
 * with PretioAdActivity.REQUEST_CODE. When that request code comes back, the step completes
 * whatever the result code is. A back press cancels it. The static wrappers log each call and
 * handle a null intent without throwing.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.adunits.PretioAdActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class PretioStep<TContainer> extends HamsterWheelOpStep<TContainer> {

    public static Parcelable.Creator<PretioStep> CREATOR = new Parcelable.Creator<PretioStep>() {
        @Override
        public PretioStep createFromParcel(Parcel source) {
            return new PretioStep(source);
        }

        @Override
        public PretioStep[] newArray(int size) {
            return new PretioStep[size];
        }
    };

    public PretioStep(Parcel source) {
        super(source);
    }

    public PretioStep(String opportunityId, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(opportunityId, step, opStepLabel, parentContainer, stepParams);
    }

    @Override
    public void show() {
        super.show();
        Intent pretioIntent = createIntent(PretioAdActivity.class);
        // REORDER_TO_FRONT brings an instance of the activity that is already in the task to the
        // front instead of stacking a second one.
        safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(pretioIntent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        safedk_PretioStep_startActivityForResult_a3dc4920445567483e1f295c7cf736d5(this, pretioIntent, PretioAdActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so RESULT_CANCELED counts as completion just as
        // RESULT_OK does.
        if (requestCode == PretioAdActivity.REQUEST_CODE) {
            fireStepComplete(false);
        }
    }

    @Override
    public void onBackPressed(TContainer parentContainer) {
        super.onBackPressed(parentContainer);
        fireStepCancelled();
    }

    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        // A null intent gets an empty Intent from DexBridge in place of a NullPointerException, so
        // the chain of calls can go on.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static void safedk_PretioStep_startActivityForResult_a3dc4920445567483e1f295c7cf736d5(PretioStep step,
            Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/PretioStep;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is dropped silently, so no activity starts and no result comes back to
        // this step.
        if (intent == null) {
            return;
        }
        step.startActivityForResult(intent, requestCode);
    }
}
