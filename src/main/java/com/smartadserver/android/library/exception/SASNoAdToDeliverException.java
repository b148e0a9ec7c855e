/*
 * Subclass of SASException with no fields of its own. Its constructors mirror the base ones one
 * for one, so message and cause handling, including the disabled-SDK replacement, comes entirely
 * from SASException.
 */
package com.smartadserver.android.library.exception;

import com.safedk.android.analytics.StartTimeStats;

public class SASNoAdToDeliverException
  extends SASException
{
  public SASNoAdToDeliverException()
  {
    super();
    // This runs only after super() has finished and has already called stopMeasure on the
    // SASException key, so the two measurements are sequential, not nested. This one spans only
    // the startExecution and stopMeasure calls below.
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>()V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>()V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>()V");
  }
  
  public SASNoAdToDeliverException(String detailMessage)
  {
    super(detailMessage);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>(Ljava/lang/String;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>(Ljava/lang/String;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>(Ljava/lang/String;)V");
  }
  
  public SASNoAdToDeliverException(String detailMessage, Throwable throwable)
  {
    // With a true result in SASException, getMessage() returns detailMessage and getCause()
    // returns throwable. With false, getMessage() returns SDK_DISABLED_MESSAGE and getCause()
    // returns null.
    super(detailMessage, throwable);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
  }
  
  public SASNoAdToDeliverException(Throwable throwable)
  {
    super(throwable);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>(Ljava/lang/Throwable;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>(Ljava/lang/Throwable;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASNoAdToDeliverException;-><init>(Ljava/lang/Throwable;)V");
  }
}
