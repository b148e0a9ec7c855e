/*
 * Pre-roll step that opens PrerollActivity with the content URL taken from the step label's
 * obj_url parameter and completes when an activity result comes back. It has no cancel or no-fill
 * path: every result, whatever its request or result code, fires fireStepComplete(false).
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.PrerollActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * OpStep that shows pre-roll content.
 *
 */
public class PreRollStep<TContainer> extends OpStep<TContainer>
{
    public static Parcelable.Creator<PreRollStep> CREATOR = new Parcelable.Creator<PreRollStep>()
    {
        @Override
        public PreRollStep createFromParcel(Parcel in)
        {
            return new PreRollStep(in);
        }

        @Override
        public PreRollStep[] newArray(int size)
        {
            return new PreRollStep[size];
        }
    };

    public PreRollStep(Parcel in)
    {
        super(in);
    }

    public PreRollStep(String opportunityID, OpportunityStep opStep, OpStepLabel opStepLabel,
                         TContainer document, Bundle params)
    {
        super(opportunityID, opStep, opStepLabel, document, params);
    }

    @Override
    public void show()
    {
        super.show();

        Intent prerollIntent = createIntent(PrerollActivity.class);
        // Unlike the other steps, which use getParam with a default, the URL is read straight from
        // opStepLabel's params and cast to String.
        String url = (String) opStepLabel.getParams().get("obj_url");
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(prerollIntent, "content", url);
        // No REORDER_TO_FRONT flag is added here, unlike the other activity-based steps.
        safedk_PreRollStep_startActivityForResult_3524ffea80d2f1874f7111b1b7d9fa7d(this, prerollIntent, PrerollActivity.PREROLL_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Completion depends on neither requestCode nor resultCode, so a cancelled pre-roll still
        // completes the step.
        fireStepComplete(false);
    }

    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null)
        {
            // With a null intent the DexBridge empty object is returned and the content extra is
            // not set.
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static void safedk_PreRollStep_startActivityForResult_3524ffea80d2f1874f7111b1b7d9fa7d(PreRollStep step,
            Intent intent, int requestCode)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/PreRollStep;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null)
        {
            // A null intent starts nothing, so onActivityResult does not run and the step does not
            // complete through this call.
            return;
        }
        step.startActivityForResult(intent, requestCode);
    }
}
