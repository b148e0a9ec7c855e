/*
 * Builds an exception that keeps the caller's message and cause only while the smartadserver SDK
 * is enabled. Public constructors compute the enabled flag with startInitMeasure inside their
 * this(...) call, which logs the signature, and delegate to private constructors that take that
 * flag. When it is false, the message is replaced by the fixed disabled notice and the cause is
 * not attached. Each public constructor finishes by calling stopMeasure with its own signature.
 */
package com.smartadserver.android.library.exception;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class SASAdTimeoutException extends SASException {
    public SASAdTimeoutException() {
        // No statement may precede this(...), so the measurement starts from within its argument
        // list.
        this(startInitMeasure("Lcom/smartadserver/android/library/exception/SASAdTimeoutException;-><init>()V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASAdTimeoutException;-><init>()V");
    }

    public SASAdTimeoutException(String detailMessage) {
        this(detailMessage, startInitMeasure("Lcom/smartadserver/android/library/exception/SASAdTimeoutException;-><init>(Ljava/lang/String;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASAdTimeoutException;-><init>(Ljava/lang/String;)V");
    }

    public SASAdTimeoutException(String detailMessage, Throwable throwable) {
        this(detailMessage, throwable, startInitMeasure("Lcom/smartadserver/android/library/exception/SASAdTimeoutException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASAdTimeoutException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    }

    public SASAdTimeoutException(Throwable throwable) {
        this(throwable, startInitMeasure("Lcom/smartadserver/android/library/exception/SASAdTimeoutException;-><init>(Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASAdTimeoutException;-><init>(Ljava/lang/Throwable;)V");
    }

    // When the SDK is disabled, only the "disabled" message is kept
    private SASAdTimeoutException(boolean sdkEnabled) {
        // The enabled no-argument case produces a null message.
        super(sdkEnabled ? null : "SafeDK: SDK com.smartadserver.android.library has been disabled");
    }

    private SASAdTimeoutException(String detailMessage, boolean sdkEnabled) {
        super(sdkEnabled ? detailMessage : "SafeDK: SDK com.smartadserver.android.library has been disabled");
    }

    private SASAdTimeoutException(String detailMessage, Throwable throwable, boolean sdkEnabled) {
        super(sdkEnabled ? detailMessage : "SafeDK: SDK com.smartadserver.android.library has been disabled");
        if (sdkEnabled) {
            // Skipped when disabled, so the caller's throwable is never attached; a null throwable
            // passes through initCause without error.
            initCause(throwable);
        }
    }

    private SASAdTimeoutException(Throwable throwable, boolean sdkEnabled) {
        // Matches Throwable(Throwable): an enabled cause new IOException("x") gives the message
        // "java.io.IOException: x", and a null cause gives a null message.
        super(sdkEnabled ? (throwable == null ? null : throwable.toString()) : "SafeDK: SDK com.smartadserver.android.library has been disabled");
        if (sdkEnabled) {
            initCause(throwable);
        }
    }

    // Logs the constructor call and starts its measurement; returns whether the SDK is enabled
    private static boolean startInitMeasure(String signature) {
        Logger.d("SmartAdServer|SafeDK: Execution> " + signature);
        return DexBridge.startMeasureIfSDKEnabled("com.smartadserver.android.library|" + signature);
    }
}
