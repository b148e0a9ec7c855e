/*
 * Runs a takeover-share step of an opportunity. When the step has no content it completes at once.
 * Otherwise it opens ShareFunnelActivity under that activity's request code, so its results are
 * handled the same way ShareFunnelStep handles them. OK means complete, CANCELED means cancelled,
 * RESULT_AD_ERROR means no-fill, and any other code means complete. A back press cancels the step.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.ShareFunnelActivity;

public class TakeoverShareStep<TContainer> extends OpStep<TContainer> {

    private static final String TAG = TakeoverShareStep.class.getSimpleName();

    /**
     * Parcelable creator the platform needs to restore this step from a Parcel; it rebuilds the
     * step through the Parcel constructor.
     */
    public static Parcelable.Creator<TakeoverShareStep> CREATOR = new Parcelable.Creator<TakeoverShareStep>() {
        @Override
        public TakeoverShareStep createFromParcel(Parcel pc) {
            return new TakeoverShareStep(pc);
        }

        @Override
        public TakeoverShareStep[] newArray(int size) {
            return new TakeoverShareStep[size];
        }
    };

    public TakeoverShareStep(Parcel pc) {
        super(pc);
    }

    public TakeoverShareStep(String alertID, String content, OpportunityStep opportunityStep, OpStepLabel label, TContainer container, Bundle bundle) {
        super(alertID, content, opportunityStep, label, container, bundle);
    }

    @Override
    public void show() {
        super.show();

        // Empty content or the literal text "null" both skip the screen. For example, content ""
        // fires complete with a null result at once.
        if(TextUtils.isEmpty(getContent()) || getContent().equals("null")){
            JRGLog.d(TAG, "If \"content\" is \"null\", it is probably the end of a \"takeovershare\" opportunity");
            fireStepComplete(null);
        } else {
            JRGLog.d(TAG, "If \"content\" is not \"null\", it is probably the beginning of a \"takeovershare\" opportunity");
            Intent intent = createIntent(ShareFunnelActivity.class);
            // REORDER_TO_FRONT brings an existing ShareFunnelActivity forward instead of starting
            // another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // share funnel request code
            startActivityForResult(intent, ShareFunnelActivity.REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results tagged with ShareFunnelActivity's request code are handled; any other
        // result gets just the base handling.
        if(requestCode == ShareFunnelActivity.REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if (resultCode == ShareFunnelActivity.RESULT_AD_ERROR) {
                // no-fill result from the share funnel screen
                fireStepNoFill();
            } else {
                // Result codes other than the three named ones are treated as completion.
                fireStepComplete(null);
            }
        }
    }

    /**
     * Back press cancels the step after the base handling.
     */
    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        fireStepCancelled();
    }

}
