/*
 * Survey step that opens PollfishAdActivity for a result, passing a timeout, and turns the result
 * into complete, cancelled or no fill. It extends HamsterWheelOpStep and calls super in show,
 * onActivityResult and onBackPressed before firing its own outcome. Unlike the video step, an
 * unknown result code cancels instead of completing. The static safedk_ helpers log each call and
 * skip the real call when the intent is null.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.adunits.PollfishAdActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Network: PollFish
 */
public class PollFishStep<TContainer> extends HamsterWheelOpStep<TContainer>
{
    private static final String TAG = PollFishStep.class.getSimpleName();

    public static Parcelable.Creator<PollFishStep> CREATOR = new Parcelable.Creator<PollFishStep>()
    {

        public PollFishStep createFromParcel(Parcel in)
        {
            return new PollFishStep(in);
        }

        public PollFishStep[] newArray(int size)
        {
            return new PollFishStep[size];
        }
    };

    public PollFishStep(Parcel in)
    {
        super(in);
    }

    public PollFishStep(String opportunityID, OpportunityStep opStep, OpStepLabel opStepLabel, TContainer document, Bundle params)
    {
        super(opportunityID, opStep, opStepLabel, document, params);
    }

    @Override
    public void show()
    {
        super.show();

        Intent intent = createIntent(PollfishAdActivity.class);
        safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Timeout is sent as a string; when the parameter is absent, Integer.toString(5) gives
        // "5".
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "Timeout", getParam("Timeout", Integer.toString(5)));
        safedk_PollFishStep_startActivityForResult_3b2bf4a429e3892a75103ff9d637fa58(this, intent, PollfishAdActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes get only the super handling and fire nothing here.
        if(requestCode == PollfishAdActivity.REQUEST_CODE)
        {
            // For example RESULT_OK completes, RESULT_CANCELED cancels, 377 or RESULT_NO_FILL
            // gives no fill, and any other code falls through to the final cancel.
            if(resultCode == Activity.RESULT_OK)
            {
                fireStepComplete(false);
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                fireStepCancelled();
            }
            else if (resultCode == 377)
            {
                // Both 377 and RESULT_NO_FILL report no fill.
                fireStepNoFill();
            }
            else if(resultCode == PollfishAdActivity.RESULT_NO_FILL) {
                fireStepNoFill();
            }
            else
            {
                // Unmatched codes cancel here, whereas the video step treats them as complete.
                fireStepCancelled();
            }
        }
    }

    @Override
    public void onBackPressed(TContainer activity)
    {
        super.onBackPressed(activity);
        // Back press cancels after HamsterWheelOpStep has run its own back handling.
        fireStepCancelled();
    }

    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null)
        {
            // With a null intent the DexBridge empty object is returned and no flag is added.
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null)
        {
            // With a null intent the DexBridge empty object is returned and the Timeout extra is
            // not set.
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static void safedk_PollFishStep_startActivityForResult_3b2bf4a429e3892a75103ff9d637fa58(PollFishStep step,
            Intent intent, int requestCode)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/PollFishStep;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent starts nothing, so no result and no outcome follow from this call.
        if (intent == null)
        {
            return;
        }
        step.startActivityForResult(intent, requestCode);
    }
}
