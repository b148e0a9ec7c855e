/*
 * Runs a promo video step, but only when the YouTube app is installed; without it the step
 * completes at once. The background image and message come from step params and default to an
 * empty string. They are passed to PromoVideoAdActivity together with the opportunity's total days
 * played, and the request code is read through a SafeDK field wrapper. RESULT_OK completes the
 * step and any other result cancels it. There is no onBackPressed override, so a back press gets
 * the inherited OpStep handling.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.PromoVideoAdActivity;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.core.utils.PackageManagerUtils;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class PromoVideoStep<TContainer> extends OpStep<TContainer>{

    public static Parcelable.Creator<PromoVideoStep> CREATOR = new Parcelable.Creator<PromoVideoStep>() {
        @Override
        public PromoVideoStep createFromParcel(Parcel source) {
            return new PromoVideoStep(source);
        }

        @Override
        public PromoVideoStep[] newArray(int size) {
            return new PromoVideoStep[size];
        }
    };

    public PromoVideoStep(Parcel source) {
        super(source);
    }

    public PromoVideoStep(String opportunityId, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(opportunityId, step, opStepLabel, parentContainer, stepParams);
    }

    @Override
    public void show() {
        super.show();
        // Checks for the installed YouTube app package by name; this is separate from the YouTube
        // player SDK flag that the request-code wrapper checks.
        if (PackageManagerUtils.isAppAvailable(getParentActivity(), "com.google.android.youtube")) {
            Intent promoVideoIntent = createIntent(PromoVideoAdActivity.class);
            safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(promoVideoIntent, "bkgimg", getParam("bkgimg", ""));
            safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(promoVideoIntent, "msg", getParam("msg", ""));
            safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(promoVideoIntent, "TotalDaysPlayed",
                    opStep.getOpportunity().getTotalDaysPlayed());
            // When the YouTube player SDK flag is off, the wrapper returns 0, and the activity
            // starts with request code 0. This still works because onActivityResult ignores the
            // request code.
            safedk_PromoVideoStep_startActivityForResult_92baf63a5c793e49ed4539d8414b3a4d(this, promoVideoIntent,
                    safedk_getSField_I_REQUEST_CODE_9257446ed9f9b7e6e25d36c3c7607e68());
        } else {
            // A missing YouTube app counts as completion, not cancellation, so the flow moves past
            // this step.
            fireStepComplete(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code decides: -1 (RESULT_OK) completes, while 0 (RESULT_CANCELED) or any
        // custom code cancels.
        if (resultCode == Activity.RESULT_OK) {
            fireStepComplete(false);
        } else {
            fireStepCancelled();
        }
    }

    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(Intent intent, String name, int value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static void safedk_PromoVideoStep_startActivityForResult_92baf63a5c793e49ed4539d8414b3a4d(PromoVideoStep step,
            Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/PromoVideoStep;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        step.startActivityForResult(intent, requestCode);
    }

    // SafeDK wrapper: reads the request code, or 0 when the YouTube player SDK is disabled
    public static int safedk_getSField_I_REQUEST_CODE_9257446ed9f9b7e6e25d36c3c7607e68() {
        Logger.d("YouTubeAndroidPlayer|SafeDK: SField> Lcom/melbevo/garrolin/core/core/PromoVideoAdActivity;->REQUEST_CODE:I");
        if (!DexBridge.isSDKEnabled("com.google.android.youtube.player")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.youtube.player",
                "Lcom/melbevo/garrolin/core/core/PromoVideoAdActivity;->REQUEST_CODE:I");
        int requestCode = PromoVideoAdActivity.REQUEST_CODE;
        instance.stopMeasure("Lcom/melbevo/garrolin/core/core/PromoVideoAdActivity;->REQUEST_CODE:I");
        return requestCode;
    }
}
