/*
 * Base checked exception whose constructors call startExecution before the superclass constructor
 * runs and use its boolean result to pick the message. When startExecution returns false, the
 * caller's message is replaced by SDK_DISABLED_MESSAGE and any cause is dropped. When it returns
 * true, the caller's message and cause are kept. Each public constructor then ends its own
 * measurement with StartTimeStats.stopMeasure under its own signature key.
 */
package com.smartadserver.android.library.exception;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class SASException
  extends Exception
{
  private static final String SDK_DISABLED_MESSAGE = "SafeDK: SDK com.smartadserver.android.library has been disabled";
  
  public SASException()
  {
    // startExecution sits inside the super(...) argument because Java allows no statement before
    // the superclass call. With a true result, the no-argument form keeps a null message, as
    // Exception() would.
    super(startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASException;-><init>()V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASException;-><init>()V") ? null : SDK_DISABLED_MESSAGE);
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASException;-><init>()V");
  }
  
  public SASException(String detailMessage)
  {
    super(startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASException;-><init>(Ljava/lang/String;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASException;-><init>(Ljava/lang/String;)V") ? detailMessage : SDK_DISABLED_MESSAGE);
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASException;-><init>(Ljava/lang/String;)V");
  }
  
  /**
   * A super(...) call alone cannot decide both the message and the cause, so the flag is computed
   * here and passed to the private constructor, which decides both from it.
   */
  public SASException(String detailMessage, Throwable throwable)
  {
    this(detailMessage, throwable, startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
  }
  
  public SASException(Throwable throwable)
  {
    this(throwable, startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASException;-><init>(Ljava/lang/Throwable;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASException;-><init>(Ljava/lang/Throwable;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASException;-><init>(Ljava/lang/Throwable;)V");
  }
  
  private SASException(String detailMessage, Throwable throwable, boolean sdkEnabled)
  {
    super(sdkEnabled ? detailMessage : SDK_DISABLED_MESSAGE);
    // A disabled SDK keeps only the disabled message, without a cause
    if (sdkEnabled) {
      // This works because super(String) leaves the cause uninitialized, and initCause may run
      // only once. A null throwable is therefore stored as an explicit null cause.
      initCause(throwable);
    }
  }
  
  private SASException(Throwable throwable, boolean sdkEnabled)
  {
    // Same message as Exception(Throwable) when the SDK is enabled
    super(sdkEnabled ? (throwable == null ? null : throwable.toString()) : SDK_DISABLED_MESSAGE);
    if (sdkEnabled) {
      initCause(throwable);
    }
  }
  
  // Logs the constructor call twice, then starts SafeDK timing; false when the SDK is disabled
  static boolean startExecution(String logMessage, String measureKey)
  {
    // Example: new SASException("x") logs its execution string twice, then returns the DexBridge
    // result; true keeps "x" as the message.
    Logger.d(logMessage);
    Logger.d(logMessage);
    return DexBridge.startMeasureIfSDKEnabled(measureKey);
  }
}
