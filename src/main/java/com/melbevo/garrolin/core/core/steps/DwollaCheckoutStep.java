/*
 * Opens DwollaRedeemActivity for a result, asking it to show its checkout fragment for this
 * opportunity and step, then reports the outcome. Only RESULT_OK completes the step; cancel and
 * every other code for the matching request code cancel it. The static helpers log each Intent
 * call and the launch, and skip the work when the intent is null.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.garrolin.scratch.DwollaRedeemActivity;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * DwollaCheckoutStep. An OpStep that opens the checkout screen of the Dwolla Redeem activity.
 *
 */
public class DwollaCheckoutStep<TContainer> extends OpStep<TContainer> {

    /**
     * Rebuilds a step from a Parcel with only the parent's state, since this step keeps no fields
     * of its own.
     */
    public static Parcelable.Creator<DwollaCheckoutStep> CREATOR = new Parcelable.Creator<DwollaCheckoutStep>() {
        @Override
        public DwollaCheckoutStep createFromParcel(Parcel source) {
            return new DwollaCheckoutStep(source);
        }

        @Override
        public DwollaCheckoutStep[] newArray(int size) {
            return new DwollaCheckoutStep[size];
        }
    };

    public DwollaCheckoutStep(Parcel source) {
        super(source);
    }

    public DwollaCheckoutStep(String opportunityId, OpportunityStep opStep, OpStepLabel opStepLabel, TContainer container, Bundle bundle) {
        super(opportunityId, opStep, opStepLabel, container, bundle);
    }

    @Override
    public void show() {
        super.show();
        Intent intent = createIntent(DwollaRedeemActivity.class);
        // REORDER_TO_FRONT moves a running DwollaRedeemActivity to the top of the task rather than
        // creating another.
        safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // The activity receives the screen to open as a string extra, here "fragment_checkout".
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "target_fragment", "fragment_checkout");
        // Here the opp_id extra is the opportunityId passed to the constructor, not an id read
        // from the step's opportunity.
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "opp_id", opportunityId);
        safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(intent, "step_number", opStep.getStepNumber());
        safedk_DwollaCheckoutStep_startActivityForResult_43b4c7a9d5b1284d6087826bef50acb6(this,intent,DwollaRedeemActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are left to the parent and cause no event here.
        if (requestCode == DwollaRedeemActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(false);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                //user back button
                fireStepCancelled();
            } else {
                fireStepCancelled();
            }
        }
    }
    /**
     * With a null intent nothing is launched and onActivityResult does not run for this request.
     */
    public static void safedk_DwollaCheckoutStep_startActivityForResult_43b4c7a9d5b1284d6087826bef50acb6(DwollaCheckoutStep dwollaCheckoutStep, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/DwollaCheckoutStep;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        dwollaCheckoutStep.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs the call, then adds the flags; a null intent gets DexBridge's empty Intent object back.
     */
    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * Same pattern for a String extra: logs the call and stores the value, or returns the empty
     * Intent object when the intent is null.
     */
    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    /**
     * This is the int overload, used for the step number.
     */
    public static Intent safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(Intent intent, String name, int value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }
}
