/*
 * Runs one opportunity step by launching ChartboostAdActivity for a result and mapping the
 * returned code to a step outcome. show lets the parent HamsterWheelOpStep run first, then starts
 * the activity with the reorder flag and no extras. onActivityResult handles only
 * ChartboostAdActivity.REQUEST_CODE: OK completes the step, the two no-fill codes report no fill,
 * and cancel or any other code cancels it. A back press also cancels the step.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.adunits.ChartboostAdActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * ChartBoostStep. Derived from HamsterWheelOpStep, ChartBoostStep overrides the show to invoke the ChartboostAdActivity.
 *
 */
public class ChartboostStep<TContainer> extends HamsterWheelOpStep<TContainer> {

    private static final String TAG = ChartboostStep.class.getSimpleName();
    /**
     * Restores a step through the Parcel constructor; only the parent's parceled state is read
     * back.
     */
    public static Parcelable.Creator<ChartboostStep> CREATOR = new Parcelable.Creator<ChartboostStep>() {
        @Override
        public ChartboostStep createFromParcel(Parcel source) {
            return new ChartboostStep(source);
        }

        @Override
        public ChartboostStep[] newArray(int size) {
            return new ChartboostStep[size];
        }
    };

    public ChartboostStep(Parcel source) {
        super(source);
    }

    public ChartboostStep(String opportunityId, OpportunityStep opStep, OpStepLabel opStepLabel, TContainer container, Bundle bundle) {
       super(opportunityId, opStep, opStepLabel, container, bundle);
    }

    @Override
    public void show() {
        super.show();

            Intent intent = createIntent(ChartboostAdActivity.class);
            // REORDER_TO_FRONT reuses a running ChartboostAdActivity by moving it to the top of
            // the task.
            safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            //now start it up
            safedk_ChartboostStep_startActivityForResult_15a09692e63ef5a1d2555c227e8ff86c(this,intent,ChartboostAdActivity.REQUEST_CODE);
        }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any code other than OK and the two no-fill values ends in the final branch and cancels
        // the step, so an unexpected result never completes it.
        if (requestCode == ChartboostAdActivity.REQUEST_CODE)
        {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(false);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                //user back button
                fireStepCancelled();
            }
            else if (resultCode == 377) {
                // Result codes 377 and RESULT_NO_FILL both report no fill.
                fireStepNoFill();
            }
            else if (resultCode == ChartboostAdActivity.RESULT_NO_FILL) {
                fireStepNoFill();
            }
            else {
                fireStepCancelled();
            }
        }
    }

    /**
     * A back press in the container cancels the step after the parent's own handling.
     */
    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        fireStepCancelled();
    }
    /**
     * Launches only when the intent is non-null; otherwise nothing starts and no result arrives
     * for this request.
     */
    public static void safedk_ChartboostStep_startActivityForResult_15a09692e63ef5a1d2555c227e8ff86c(ChartboostStep chartboostStep, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/ChartboostStep;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        chartboostStep.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs the call and adds the flags; for a null intent it returns DexBridge's empty Intent
     * object instead.
     */
    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }
}
