/*
 * Runs a share-funnel step of an opportunity. When the step has no content it completes at once.
 * Otherwise it opens ShareFunnelActivity for a result and turns the returned result code into
 * complete, cancelled or no-fill. A back press cancels the step. The step's outcome reaches the
 * base class only through the fireStep calls.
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

public class ShareFunnelStep<TContainer> extends OpStep<TContainer> {

    private static final String TAG = ShareFunnelStep.class.getSimpleName();
    
    /**
     * Parcelable creator the platform needs to restore this step from a Parcel; it rebuilds the
     * step through the Parcel constructor.
     */
    public static Parcelable.Creator<ShareFunnelStep> CREATOR = new Parcelable.Creator<ShareFunnelStep>() {
        @Override
        public ShareFunnelStep createFromParcel(Parcel pc) {
            return new ShareFunnelStep(pc);
        }

        @Override
        public ShareFunnelStep[] newArray(int size) {
            return new ShareFunnelStep[size];
        }
    };

    public ShareFunnelStep(Parcel pc) {
        super(pc);
    }

    public ShareFunnelStep(String alertID, String content, OpportunityStep opportunityStep, OpStepLabel label, TContainer container, Bundle bundle) {
        super(alertID, content, opportunityStep, label, container, bundle);
    }

    @Override
    public void show() {
        super.show();

        // Treats both an empty content and the literal text "null" as no content. For example,
        // content "null" fires complete with a null result and opens no screen.
        if(TextUtils.isEmpty(getContent()) || getContent().equals("null")){
            JRGLog.d(TAG, "If \"content\" is \"null\", it is probably the end of a \"sharefunnel\" opportunity");
            fireStepComplete(null);
        } else {
            JRGLog.d(TAG, "If \"content\" is not \"null\", it is probably the beginning of a \"sharefunnel\" opportunity");
            Intent intent = createIntent(ShareFunnelActivity.class);
            // REORDER_TO_FRONT brings an existing ShareFunnelActivity forward instead of stacking
            // a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // share funnel request code
            startActivityForResult(intent, ShareFunnelActivity.REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code fall through after the base handling, with no outcome
        // fired.
        if(requestCode == ShareFunnelActivity.REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK) {
                fireStepComplete(null);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fireStepCancelled();
            } else if (resultCode == ShareFunnelActivity.RESULT_AD_ERROR) {
                // no-fill result from the share funnel screen
                fireStepNoFill();
            } else {
                // Any result code other than OK, CANCELED or RESULT_AD_ERROR counts as completion,
                // not failure.
                fireStepComplete(null);
            }
        }
    }

    /**
     * Back press always ends the step as cancelled after the base handling.
     */
    @Override
    public void onBackPressed(TContainer container) {
        super.onBackPressed(container);
        fireStepCancelled();
    }
}
