/*
 * Runs one ad step by launching SmartAdServerActivity for a result and turning the result code it
 * returns into a step outcome. show() builds an Intent from the step parameters, each with a
 * default, and starts the activity with SmartAdServerActivity.REQUEST_CODE. onActivityResult acts
 * only when that same request code comes back, so results for other requests reach only the
 * superclass. Pressing back cancels the step. The static helpers log each platform call before
 * making it, and they do not make it when the intent is null.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.adunits.SmartAdServerActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class SmartAdServerStep<TContainer> extends OpStep<TContainer> {

    private static final String TAG = SmartAdServerStep.class.getSimpleName();

    public SmartAdServerStep(final Parcel source) {
        super(source);
    }

    public SmartAdServerStep(final String opportunityId, final OpportunityStep step, final OpStepLabel opStepLabel, final TContainer parentContainer, final Bundle stepParams) {
        super(opportunityId, step, opStepLabel, parentContainer, stepParams);
    }

    /**
     * Rebuilds instances through the Parcel constructor, so a restored step holds whatever OpStep
     * reads back from the parcel.
     */
    public static Parcelable.Creator<SmartAdServerStep> CREATOR = new Parcelable.Creator<SmartAdServerStep>() {

        @Override
        public SmartAdServerStep createFromParcel(final Parcel source) {
            return new SmartAdServerStep(source);
        }

        @Override
        public SmartAdServerStep[] newArray(final int size) {
            return new SmartAdServerStep[size];
        }
    };

    @Override
    public void show() {
        super.show();

        // createIntent is inherited from OpStep, and the Intent it returns targets
        // SmartAdServerActivity.
        final Intent sasIntent = createIntent(SmartAdServerActivity.class);

        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing SmartAdServerActivity in the task to
        // the front instead of stacking a new copy on top of it.
        safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(sasIntent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Every extra is a String read from the step parameters. Timeout falls back to "10" and
        // site_id to "1", and the remaining keys fall back to an empty string, so the activity
        // receives every key even when the step has no value for it.
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(sasIntent, "Timeout", getParam("Timeout", "10"));
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(sasIntent, "site_id", getParam("site_id", "1"));
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(sasIntent, "page_id", getParam("page_id", ""));
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(sasIntent, "video_format_id", getParam("video_format_id", ""));
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(sasIntent, "image_format_id", getParam("image_format_id", ""));
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(sasIntent, "target_keyword", getParam("target_keyword", ""));
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(sasIntent, "template", getParam("template", ""));
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(sasIntent, "RefChannel", getParam("RefChannel", ""));

        // The request code passed here must match the one checked in onActivityResult, or this
        // step ignores the result when it arrives.
        safedk_SmartAdServerStep_startActivityForResult_cb01dabc2d7a6a5fddedd3d27a9c67f3(this, sasIntent, SmartAdServerActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

       if (requestCode == SmartAdServerActivity.REQUEST_CODE) {
            // RESULT_OK and any unlisted code both complete the step. RESULT_CANCELED cancels it.
            // 377 and RESULT_NO_FILL both end it as no-fill.
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(false);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if (resultCode == 377) {
                fireStepNoFill();
            } else if (resultCode == SmartAdServerActivity.RESULT_NO_FILL) {
                fireStepNoFill();
            } else {
                fireStepComplete(false);
            }
        }
    }

    @Override
    public void onBackPressed(final TContainer tContainer) {
        super.onBackPressed(tContainer);
        // Cancellation fires after the superclass has handled the back press, so OpStep's own back
        // handling runs first.
        fireStepCancelled();
    }

    /**
     * The return value is ignored in show(), so the flag has to be added to sasIntent itself. For
     * a null intent this returns the object made by DexBridge.generateEmptyObject instead of
     * calling addFlags.
     */
    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(final Intent intent, final int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * Has the same shape as the addFlags helper: it logs the call, returns what
     * DexBridge.generateEmptyObject gives for a null intent, and otherwise adds the String extra
     * to the given intent.
     */
    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(final Intent intent, final String name, final String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    /**
     * When the intent is null, no activity starts, so no result ever reaches onActivityResult for
     * this request.
     */
    public static void safedk_SmartAdServerStep_startActivityForResult_cb01dabc2d7a6a5fddedd3d27a9c67f3(final SmartAdServerStep step, final Intent intent, final int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/SmartAdServerStep;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        step.startActivityForResult(intent, requestCode);
    }
}
