/*
 * Subclass of SASException that adds no state. Each constructor passes message and cause to the
 * matching SASException constructor, which has already run its own startExecution and stopMeasure.
 * It then logs and times this subclass's constructor under its own key.
 */
package com.smartadserver.android.library.exception;

import com.safedk.android.analytics.StartTimeStats;

public class SASInvalidJSONException
  extends SASException
{
  public SASInvalidJSONException()
  {
    super();
    // The boolean returned here is ignored, so whether the message becomes SDK_DISABLED_MESSAGE
    // depends only on the SASException call made inside super(). For example, new
    // SASInvalidJSONException() with a true base result ends with a null message after four debug
    // log lines.
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>()V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>()V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>()V");
  }
  
  public SASInvalidJSONException(String detailMessage)
  {
    super(detailMessage);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>(Ljava/lang/String;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>(Ljava/lang/String;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>(Ljava/lang/String;)V");
  }
  
  public SASInvalidJSONException(String detailMessage, Throwable throwable)
  {
    super(detailMessage, throwable);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
  }
  
  public SASInvalidJSONException(Throwable throwable)
  {
    // This goes through the public SASException(Throwable), so with a false base result the cause
    // is dropped here as well.
    super(throwable);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>(Ljava/lang/Throwable;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>(Ljava/lang/Throwable;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASInvalidJSONException;-><init>(Ljava/lang/Throwable;)V");
  }
}
