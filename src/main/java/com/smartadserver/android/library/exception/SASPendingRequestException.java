/*
 * Subclass of SASException that only adds per-constructor logging and timing. Construction runs
 * the base constructor's logging and measurement first, then this class's logging and measurement
 * under its own key.
 */
package com.smartadserver.android.library.exception;

import com.safedk.android.analytics.StartTimeStats;

public class SASPendingRequestException
  extends SASException
{
  public SASPendingRequestException()
  {
    super();
    // The return value is not used here. Even if this call returns false, the message chosen by
    // the base class stands, and the stopMeasure below still runs.
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>()V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>()V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>()V");
  }
  
  public SASPendingRequestException(String detailMessage)
  {
    super(detailMessage);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>(Ljava/lang/String;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>(Ljava/lang/String;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>(Ljava/lang/String;)V");
  }
  
  public SASPendingRequestException(String detailMessage, Throwable throwable)
  {
    // This reaches the private SASException constructor through the public two-argument one, so
    // the cause is attached by initCause rather than by a super(message, cause) call.
    super(detailMessage, throwable);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
  }
  
  public SASPendingRequestException(Throwable throwable)
  {
    super(throwable);
    // Called unconditionally, like every stopMeasure in these classes, whether or not
    // startExecution returned true.
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>(Ljava/lang/Throwable;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>(Ljava/lang/Throwable;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASPendingRequestException;-><init>(Ljava/lang/Throwable;)V");
  }
}
