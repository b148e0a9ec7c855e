/*
 * Runs a prize wheel step. show() parses the step label's JSON content into PrizeWheelContent with
 * Gson. It passes that content, the opportunity id and the step number to PrizeWheelActivity, and
 * starts it for a result. onActivityResult turns the result code into challenge, complete or
 * cancel. The static wrappers log each Intent call, return a DexBridge empty Intent in place of a
 * null one, and skip the launch when the intent is null.
 */
package com.melbevo.garrolin.core.core.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.evbevik.prizewheel.PrizeWheelActivity;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.Serializable;

public class PrizeWheelStep<TContainer> extends OpStep<TContainer> {

    protected static final String LABEL = "prizewheel";
    /**
     * Passed to startActivityForResult; onActivityResult does not compare it, so any result
     * delivered to this step is handled.
     */
    static final int REQUEST_CODE = 9972;

    public PrizeWheelStep(Parcel in) {
        super(in);
    }

    public PrizeWheelStep(String opportunityId, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(opportunityId, step, opStepLabel, parentContainer, stepParams);
    }

    @Override
    public void show() {
        super.show();

        Gson gson = new Gson();
        // Gson fills fields by their @SerializedName keys, and keys missing from the JSON leave
        // null or 0. A null or empty content string makes fromJson return null, and that null then
        // becomes the extra.
        PrizeWheelContent prizeWheelContent = gson.fromJson(opStepLabel.getContent(), PrizeWheelContent.class);

        Intent intent = createIntent(PrizeWheelActivity.class);
        safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The extra keys are plain string literals, so renaming one here cuts it off from any
        // reader that still uses the old key.
        safedk_Intent_putExtra_ae84de6496a656442b0f2b4cc3877f31(intent, "PrizeWheelContent", prizeWheelContent);
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "OppId", opportunityId);
        safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(intent, "OppStepNumber", opStep.getStepNumber());
        safedk_PrizeWheelStep_startActivityForResult_0fdea9198f7ac8cfb4cc053e7124df13(this, intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 24 is a custom result code that leads to a challenge. RESULT_OK (-1) completes the step.
        // Any other code, for example RESULT_CANCELED (0), cancels it.
        switch (resultCode) {
            case 24:
                fireStepChallenge();
                break;

            case Activity.RESULT_OK:
                fireStepComplete(false);
                break;

            default:
                fireStepCancelled();
                break;
        }
    }

    @Override
    public void onBackPressed(TContainer parentContainer) {
        super.onBackPressed(parentContainer);
        fireStepCancelled();
    }

    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    /**
     * The Serializable overload is chosen here because PrizeWheelContent implements Serializable.
     */
    public static Intent safedk_Intent_putExtra_ae84de6496a656442b0f2b4cc3877f31(Intent intent, String name, Serializable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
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

    public static void safedk_PrizeWheelStep_startActivityForResult_0fdea9198f7ac8cfb4cc053e7124df13(PrizeWheelStep step,
            Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/melbevo/garrolin/core/core/steps/PrizeWheelStep;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        step.startActivityForResult(intent, requestCode);
    }

    public static Parcelable.Creator<PrizeWheelStep> CREATOR = new Parcelable.Creator<PrizeWheelStep>() {
        @Override
        public PrizeWheelStep createFromParcel(Parcel source) {
            return new PrizeWheelStep(source);
        }

        @Override
        public PrizeWheelStep[] newArray(int size) {
            return new PrizeWheelStep[size];
        }
    };

    /**
     * JSON payload for the wheel. The short keys "EM" and "IW" map to longer field names. IsWinner
     * and the other int fields need numeric JSON values, because Gson cannot read a JSON boolean
     * into an int.
     */
    public class PrizeWheelContent implements Serializable {
        @SerializedName("PrizeWheelID")
        private String prizeWheelID;

        @SerializedName("PrizeWheelSpinResult")
        private String prizeWheelSpinResult;

        @SerializedName("AwardType")
        private String awardType;

        @SerializedName("AwardValue")
        private int awardValue;

        @SerializedName("AwardDisplay")
        private String awardDisplay;

        @SerializedName("SpinsRemaining")
        private int spinsRemaining;

        @SerializedName("EM")
        private String encouragingMessage;

        @SerializedName("IW")
        private int isWinner;

        public String getPrizeWheelID() {
            return prizeWheelID;
        }

        public String getPrizeWheelSpinResult() {
            return prizeWheelSpinResult;
        }

        public String getAwardType() {
            return awardType;
        }

        public int getAwardValue() {
            return awardValue;
        }

        public String getAwardDisplay() {
            return awardDisplay;
        }

        public int getIsWinner() {
            return isWinner;
        }

        public int getSpinsRemaining() {
            return spinsRemaining;
        }

        public String getEncouragingMessage() {
            return encouragingMessage;
        }
    }

}
