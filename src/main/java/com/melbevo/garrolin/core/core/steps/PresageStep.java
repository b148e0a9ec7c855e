/*
 * Runs a Presage interstitial ad as one step of an opportunity flow. show() runs the base show,
 * then asks Presage for an ad through two static SafeDK wrappers. Each wrapper logs the call,
 * skips it when the "io.presage" SDK flag is off, and times it with StartTimeStats. The IADHandler
 * callbacks turn SDK outcomes into step results: "not found" or an error code reports no fill,
 * closing the ad completes the step, and "found" or "displayed" only log. A back press cancels the
 * step after the base handling.
 */
package com.melbevo.garrolin.core.core.steps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.melbevo.garrolin.core.core.models.OpportunityStep;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import io.presage.Presage;
import io.presage.utils.IADHandler;

public class PresageStep<TContainer> extends OpStep<TContainer> {

    /**
     * Log tag for every handler callback, taken from the simple class name.
     */
    private static final String TAG = PresageStep.class.getSimpleName();

    /**
     * Rebuilds steps from a Parcel through the Parcel constructor, which hands the parcel straight
     * to OpStep.
     */
    public static Parcelable.Creator<PresageStep> CREATOR = new Parcelable.Creator<PresageStep>() {
        @Override
        public PresageStep createFromParcel(Parcel source) {
            return new PresageStep(source);
        }

        @Override
        public PresageStep[] newArray(int size) {
            return new PresageStep[size];
        }
    };

    public PresageStep(Parcel source) {
        super(source);
    }

    public PresageStep(String opportunityId, OpportunityStep step, OpStepLabel opStepLabel, TContainer parentContainer, Bundle stepParams) {
        super(opportunityId, step, opStepLabel, parentContainer, stepParams);
    }

    @Override
    public void show() {
        super.show();
        // Both wrappers check the same "io.presage" flag. When the SDK is disabled, no handler
        // callback would run, so the step ends as no fill before either wrapper is called.
        if (!DexBridge.isSDKEnabled("io.presage")) {
            fireStepNoFill();
            return;
        }
        // The argument runs first, so getInstance is called before adToServe, and each wrapper
        // checks the flag again on its own.
        safedk_Presage_adToServe_3a874aa49fb34dd64fddb6fcd6ebfd65(safedk_Presage_getInstance_ea213ccb94b3a14602ff25430bf25917(),
                "interstitial", new IADHandler() {
            @Override
            public void onAdNotFound() {
                JRGLog.d(PresageStep.TAG, "ad not found");
                fireStepNoFill();
            }

            // Neither this callback nor onAdDisplayed ends the step, so the step stays open until
            // closed, not found or error arrives.
            @Override
            public void onAdFound() {
                JRGLog.d(PresageStep.TAG, "ad found");
            }

            @Override
            public void onAdClosed() {
                JRGLog.d(PresageStep.TAG, "ad closed");
                fireStepComplete(false);
            }

            @Override
            public void onAdError(int code) {
                JRGLog.d(PresageStep.TAG, String.format("error with code %d", code));
                fireStepNoFill();
            }

            @Override
            public void onAdDisplayed() {
                JRGLog.d(PresageStep.TAG, "ad displayed");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class, because Presage reports its outcome through the
        // IADHandler and not through an activity result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(TContainer parentContainer) {
        super.onBackPressed(parentContainer);
        fireStepCancelled();
    }

    // SafeDK wrapper: skips the call when the Presage SDK is disabled
    public static void safedk_Presage_adToServe_3a874aa49fb34dd64fddb6fcd6ebfd65(Presage presage, String type, IADHandler handler) {
        Logger.d("Ogury|SafeDK: Call> Lio/presage/Presage;->adToServe(Ljava/lang/String;Lio/presage/utils/IADHandler;)V");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        // The measure is started before and stopped after the SDK call, so the timed span covers
        // adToServe alone.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage",
                "Lio/presage/Presage;->adToServe(Ljava/lang/String;Lio/presage/utils/IADHandler;)V");
        // presage is not null-checked here. It is only reached when the same enabled flag let
        // getInstance return the real instance.
        presage.adToServe(type, handler);
        instance.stopMeasure("Lio/presage/Presage;->adToServe(Ljava/lang/String;Lio/presage/utils/IADHandler;)V");
    }

    // SafeDK wrapper: returns null when the Presage SDK is disabled
    public static Presage safedk_Presage_getInstance_ea213ccb94b3a14602ff25430bf25917() {
        Logger.d("Ogury|SafeDK: Call> Lio/presage/Presage;->getInstance()Lio/presage/Presage;");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage", "Lio/presage/Presage;->getInstance()Lio/presage/Presage;");
        Presage presage = Presage.getInstance();
        instance.stopMeasure("Lio/presage/Presage;->getInstance()Lio/presage/Presage;");
        return presage;
    }
}
