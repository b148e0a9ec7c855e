/*
 * Builds the weak-password variant of an invalid-credentials auth exception, adding an optional
 * reason string. Construction follows a three-step delegation: the public constructor logs through
 * an argument expression, a private overload starts timing and obtains the enabled flag, and the
 * last overload calls super and conditionally stores the reason. Timing stops in the public
 * constructor once the chain returns. getReason wraps getReasonUnmeasured in a start/stop
 * measurement pair, or returns a generated empty value when the SDK is disabled.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    /**
     * Null either when the caller passed null or when construction ran with the SDK disabled.
     */
    private String reason;

    public FirebaseAuthWeakPasswordException(@NonNull String errorCode, @NonNull String message, @Nullable String reason) {
        // getStartTimeStats() runs before any delegated constructor; the stopMeasure call below
        // fires only after super and the reason assignment complete.
        this(errorCode, message, reason, getStartTimeStats());
        StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    }

    private FirebaseAuthWeakPasswordException(String errorCode, String message, String reason, StartTimeStats stats) {
        // startMeasure() both begins timing under the package-prefixed key and returns the flag
        // that selects the final overload.
        this(errorCode, message, reason, startMeasure());
    }

    // Falls back to a "disabled" message and leaves the reason unset when the SDK is disabled
    private FirebaseAuthWeakPasswordException(String errorCode, String message, String reason, boolean sdkEnabled) {
        // The error code reaches the superclass in both cases; only the message is replaced by the
        // disabled text.
        super(errorCode, sdkEnabled ? message : "SafeDK: SDK com.google.firebase.auth has been disabled");
        if (sdkEnabled) {
            // Stored as given, including null, since the parameter is nullable.
            this.reason = reason;
        }
    }

    // Logs the constructor call and returns the shared measurement instance
    private static StartTimeStats getStartTimeStats() {
        Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        return StartTimeStats.getInstance();
    }

    // Logs the constructor call and starts measuring if the SDK is enabled
    private static boolean startMeasure() {
        Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        return DexBridge.startMeasureIfSDKEnabled("com.google.firebase.auth|Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    }

    @Nullable
    public String getReason() {
        Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;->getReason()Ljava/lang/String;");
        // With the SDK disabled the field is skipped and DexBridge.generateEmptyObject supplies
        // the result.
        if(!com.safedk.android.internal.DexBridge.isSDKEnabled("com.google.firebase.auth"))
            return (String) com.safedk.android.internal.DexBridge.generateEmptyObject("Ljava/lang/String;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth", "Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;->getReason()Ljava/lang/String;");
        // Only the field read sits between the start and stop calls, which share one descriptor
        // string.
        String reason = getReasonUnmeasured();
        instance.stopMeasure("Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;->getReason()Ljava/lang/String;");
        return reason;
    }

    @Nullable
    public String getReasonUnmeasured() {
        // Can return null, matching the annotation.
        return this.reason;
    }
}
