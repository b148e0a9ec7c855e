/*
 * Onboarding reward step that opens OnboardingRewardActivity for a result and maps that result to
 * a step outcome: RESULT_OK completes, and any other code cancels. show() launches the activity
 * with REORDER_TO_FRONT through the static safedk_ wrappers, which log each call and guard against
 * a null intent.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.OnboardingRewardActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Onboarding OpStep.
 *
 */
public class OnboardingRewardStep<TContainer> extends OpStep<TContainer>
{
    public static Parcelable.Creator<OnboardingRewardStep> CREATOR = new Parcelable.Creator<OnboardingRewardStep>()
    {
        @Override
        public OnboardingRewardStep createFromParcel(Parcel in)
        {
            return new OnboardingRewardStep(in);
        }

        @Override
        public OnboardingRewardStep[] newArray(int size)
        {
            return new OnboardingRewardStep[size];
        }
    };

    public OnboardingRewardStep(Parcel in)
    {
        super(in);
    }

    public OnboardingRewardStep(String opportunityID, OpportunityStep opStep, OpStepLabel opStepLabel,
                         TContainer document, Bundle params)
    {
        super(opportunityID, opStep, opStepLabel, document, params);
    }

    @Override
    public void show()
    {
        super.show();

        // createIntent comes from OpStep; the wrapper calls below tolerate a null result from it.
        Intent intent = createIntent(OnboardingRewardActivity.class);
        safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The request code must match the one checked in onActivityResult, or the result is
        // ignored.
        safedk_OnboardingRewardStep_startActivityForResult_38132b32151892b86dfa1b856f66ea5a(this, intent, OnboardingRewardActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying other request codes produce no outcome here.
        if(requestCode == OnboardingRewardActivity.REQUEST_CODE)
        {
            if(resultCode == Activity.RESULT_OK)
            {
                fireStepComplete(false);
            }
            else
            {
                // Every non-OK result, not only RESULT_CANCELED, cancels the step.
                fireStepCancelled();
            }

        }
    }

    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        // With a null intent the DexBridge empty object is returned and no flag is added.
        if (intent == null)
        {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static void safedk_OnboardingRewardStep_startActivityForResult_38132b32151892b86dfa1b856f66ea5a(OnboardingRewardStep step,
            Intent intent, int requestCode)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/OnboardingRewardStep;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent starts nothing, so onActivityResult is not reached through this call.
        if (intent == null)
        {
            return;
        }
        step.startActivityForResult(intent, requestCode);
    }
}
