/*
 * Runs one opportunity step by launching AppNextAdActivity for a result and turning the returned
 * code into a step outcome. show first lets HamsterWheelOpStep do its own work. It then builds the
 * intent with a timeout, the opportunity id, the step number and a normalized video length, and
 * starts the activity with AppNextAdActivity.REQUEST_CODE. onActivityResult reacts only to that
 * request code and fires complete, cancelled or no-fill, while a back press fires cancelled
 * directly. The static helpers wrap each Intent call and the launch with a debug log and a null
 * check.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.adunits.AppNextAdActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * AppNextStep. Derived from HamsterWheelOpStep
 *
 */
public class AppNextStep<TContainer> extends HamsterWheelOpStep<TContainer> {

    private static final String TAG = AppNextStep.class.getSimpleName();
    /**
     * Rebuilds a step through the Parcel constructor, so only the parent's parceled state is read
     * back; AppNextStep keeps no instance fields of its own.
     */
    public static Parcelable.Creator<AppNextStep> CREATOR = new Parcelable.Creator<AppNextStep>() {
        @Override
        public AppNextStep createFromParcel(Parcel source) {
            return new AppNextStep(source);
        }

        @Override
        public AppNextStep[] newArray(int size) {
            return new AppNextStep[size];
        }
    };

    public AppNextStep(Parcel source) {
        super(source);
    }

    public AppNextStep(String opportunityId, OpportunityStep opStep, OpStepLabel opStepLabel, TContainer container, Bundle bundle) {
        super(opportunityId, opStep, opStepLabel, container, bundle);
    }

    @Override
    public void show() {
        super.show();

        Intent intent = createIntent(AppNextAdActivity.class);
        // REORDER_TO_FRONT brings a running AppNextAdActivity to the top of the task instead of
        // stacking a new instance.
        safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        //setup the params from the opportunity step params as needed
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "Timeout", getParam("Timeout", "10"));

        // The opportunity id sent here is read from the step's own opportunity, not from the
        // opportunityId given to the constructor.
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "opp_id", opStep.getOpportunity().getOppId());
        safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(intent, "step_number", opStep.getStepNumber());
        // normalize the video length param to "15", "30" or "default"
        String temp = getParam("VideoLength", "15");
        // Each check sees the value left by the one before it, and a value matching none passes
        // through unchanged. For example "Short" becomes "15", "LONG" becomes "30", "optimize"
        // becomes "default", and "45" is sent as "45". With no VideoLength param, the default "15"
        // is sent.
        if (temp.equalsIgnoreCase("short") ||
                temp.equalsIgnoreCase("15")) {
            temp = "15";
        }
        if (temp.equalsIgnoreCase("long") ||
                temp.equalsIgnoreCase("30"))
        {
            temp = "30";
        }
        if (temp.equalsIgnoreCase("optimize") ||
                temp.equalsIgnoreCase("default"))
        {
            temp = "default";
        }
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "VideoLength", temp);

        //now start it up
        safedk_AppNextStep_startActivityForResult_35afc45fa519246a710343d409735e3c(this,intent,AppNextAdActivity.REQUEST_CODE);
    }

    /**
     * Results with any other request code are ignored here once the parent has seen them. Any code
     * other than cancel and the two no-fill values counts as completion, including codes not
     * listed, and each completion calls fireStepComplete(false).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppNextAdActivity.REQUEST_CODE)
        {

            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(false);

            } else if (resultCode == Activity.RESULT_CANCELED) {
                //user back button
                fireStepCancelled();
            } else if (resultCode == 377) {
                // Result codes 377 and RESULT_NO_FILL both report no fill.
                fireStepNoFill();
            } else if (resultCode == AppNextAdActivity.RESULT_NO_FILL) {
                fireStepNoFill();
            } else {
                fireStepComplete(false);
            }
        }
    }

    /**
     * A back press in the container cancels the step right after the parent's own handling.
     */
    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);

        fireStepCancelled();
    }
    /**
     * Starts the activity for a result only when the intent is non-null; otherwise nothing
     * launches and no result comes back for this request.
     */
    public static void safedk_AppNextStep_startActivityForResult_35afc45fa519246a710343d409735e3c(AppNextStep appNextStep, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/AppNextStep;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        appNextStep.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs the call, then adds the flags and returns the same intent. A null intent gets the empty
     * Intent object built by DexBridge instead of causing an exception.
     */
    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * Follows the same log-then-guard pattern for a String extra, used for the timeout, the opp id
     * and the video length.
     */
    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    /**
     * This is the int overload, used here only for the step number.
     */
    public static Intent safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(Intent intent, String name, int value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }
}
