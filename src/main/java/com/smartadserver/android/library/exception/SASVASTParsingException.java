package com.smartadserver.android.library.exception;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Custom exception thrown when a SAS VAST parsing error occurred.
 */
@SuppressWarnings("serial")
public class SASVASTParsingException extends SASException {

    // Message used instead of the given one when SafeDK has disabled the SDK
    private static final String SDK_DISABLED_MESSAGE = "SafeDK: SDK com.smartadserver.android.library has been disabled";

    // Logs the execution and returns the SafeDK timing stats
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    // Logs the execution and starts the SafeDK measure, returns false when the SDK is disabled
    private static boolean startMeasureIfEnabled(String message, String measureKey) {
        Logger.d(message);
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }

    /**
     * Null message when the SDK is enabled, the disabled message otherwise. The check runs inside
     * the super(...) argument, so the measure starts before the superclass constructor. The
     * StartTimeStats parameter is unused; it only keeps this overload apart from the public one.
     */
    private SASVASTParsingException(StartTimeStats startTimeStats) {
        super(startMeasureIfEnabled("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>()V",
                "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>()V")
                ? null : SDK_DISABLED_MESSAGE);
    }

    /**
     * The enabled check is evaluated as an argument to this(...), so the measure starts before any
     * superclass construction.
     */
    private SASVASTParsingException(String detailMessage, Throwable throwable, StartTimeStats startTimeStats) {
        this(startMeasureIfEnabled("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V",
                "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"),
                detailMessage, throwable);
    }

    private SASVASTParsingException(String detailMessage, StartTimeStats startTimeStats) {
        super(startMeasureIfEnabled("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/String;)V",
                "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/String;)V")
                ? detailMessage : SDK_DISABLED_MESSAGE);
    }

    private SASVASTParsingException(Throwable throwable, StartTimeStats startTimeStats) {
        // Matches Throwable(Throwable): the message is the cause's toString(), or null when the
        // cause is null.
        this(startMeasureIfEnabled("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/Throwable;)V",
                "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/Throwable;)V"),
                throwable == null ? null : throwable.toString(), throwable);
    }

    // When SafeDK has disabled the SDK only the disabled message is kept
    private SASVASTParsingException(boolean sdkEnabled, String detailMessage, Throwable throwable) {
        // When disabled, the cause is dropped as well, not just the message.
        super(sdkEnabled ? detailMessage : SDK_DISABLED_MESSAGE, sdkEnabled ? throwable : null);
    }

	/**
     * Creates a new instance of SASVASTParsingException.
     */
	public SASVASTParsingException() {
		// The order is log, then construct (the measure starts inside the chain), then stop. The
		// stop call runs after the whole constructor chain, so the measured span includes
		// superclass construction.
		this(logExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>()V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>()V");
	}

	/**
    * Creates a new instance of SASVASTParsingException.
    * 
    * @param detailMessage A description of the exception.
    */
    public SASVASTParsingException(String detailMessage) {
        this(detailMessage, logExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/String;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/String;)V");
    }

    /**
     * Creates a new instance of SASVASTParsingException.
     * 
     * @param detailMessage A description of the exception.
     * @param throwable The root throwable causing this exception to be thrown
     */
    public SASVASTParsingException(String detailMessage, Throwable throwable) {
        this(detailMessage, throwable, logExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    }

    /**
     * Creates a new instance of SASVASTParsingException.
     * 
     * @param throwable The root throwable causing this exception to be thrown
     */
    public SASVASTParsingException(Throwable throwable) {
        // Delegates with the throwable first, so the private (Throwable, StartTimeStats) overload
        // builds the message from the cause.
        this(throwable, logExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASVASTParsingException;-><init>(Ljava/lang/Throwable;)V");
    }

}
