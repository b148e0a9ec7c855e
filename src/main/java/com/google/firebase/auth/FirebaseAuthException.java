/*
 * Builds a Firebase Auth exception that carries an error code, with logging and timing wrapped
 * around construction and around reads of the code. The public constructor delegates through two
 * private overloads, so helper methods run as argument expressions before the superclass
 * constructor. The enabled flag computed on the way decides both the message passed up and whether
 * the code is stored. getErrorCode times a call to getErrorCodeUnmeasured, or returns a generated
 * empty value when the SDK is disabled.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;

import com.google.android.gms.common.internal.zzac;
import com.google.firebase.FirebaseException;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class FirebaseAuthException extends FirebaseException {
    /**
     * Stays null when the constructor ran with the SDK disabled, because the assignment is then
     * skipped.
     */
    private String errorCode;

    public FirebaseAuthException(@NonNull String errorCode, @NonNull String message) {
        // Java requires this(...) to come first, so logging happens through the argument
        // expression getStartTimeStats(); stopMeasure runs only after the whole chain, including
        // super, has returned.
        this(errorCode, message, getStartTimeStats());
        StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/auth/FirebaseAuthException;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
    }

    private FirebaseAuthException(String errorCode, String message, StartTimeStats stats) {
        // startMeasure() is evaluated here, so timing begins and the enabled flag is known before
        // the superclass constructor receives its message.
        this(errorCode, message, startMeasure());
    }

    // Falls back to a "disabled" message and leaves the error code unset when the SDK is disabled
    private FirebaseAuthException(String errorCode, String message, boolean sdkEnabled) {
        super(sdkEnabled ? message : "SafeDK: SDK com.google.firebase.auth has been disabled");
        if (sdkEnabled) {
            // The code is passed through zzac.zzdv before being stored.
            this.errorCode = zzac.zzdv(errorCode);
        }
    }

    // Logs the constructor call and returns the shared measurement instance
    private static StartTimeStats getStartTimeStats() {
        Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthException;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
        return StartTimeStats.getInstance();
    }

    // Logs the constructor call and starts measuring if the SDK is enabled
    private static boolean startMeasure() {
        Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthException;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
        return DexBridge.startMeasureIfSDKEnabled("com.google.firebase.auth|Lcom/google/firebase/auth/FirebaseAuthException;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
    }

    @NonNull
    public String getErrorCode() {
        Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthException;->getErrorCode()Ljava/lang/String;");
        // When disabled, the field is never read; the result comes from
        // DexBridge.generateEmptyObject instead.
        if(!com.safedk.android.internal.DexBridge.isSDKEnabled("com.google.firebase.auth"))
            return (String) com.safedk.android.internal.DexBridge.generateEmptyObject("Ljava/lang/String;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth", "Lcom/google/firebase/auth/FirebaseAuthException;->getErrorCode()Ljava/lang/String;");
        // The timed span covers only the field read; start and stop use the same descriptor
        // string.
        String errorCode = getErrorCodeUnmeasured();
        instance.stopMeasure("Lcom/google/firebase/auth/FirebaseAuthException;->getErrorCode()Ljava/lang/String;");
        return errorCode;
    }

    @NonNull
    public String getErrorCodeUnmeasured() {
        // Returns null for an object built while the SDK was disabled.
        return this.errorCode;
    }
}
