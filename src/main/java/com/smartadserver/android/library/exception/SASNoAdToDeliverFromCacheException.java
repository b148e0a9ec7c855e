/*
 * Subclass of SASException that adds nothing beyond logging and timing. Each constructor passes
 * its arguments up unchanged, then starts and stops a measurement keyed by its own signature
 * string. The base class has already done the same for its own key.
 */
package com.smartadserver.android.library.exception;

import com.safedk.android.analytics.StartTimeStats;

public class SASNoAdToDeliverFromCacheException
  extends SASException
{
  public SASNoAdToDeliverFromCacheException()
  {
    super();
    // Every constructor here makes two startExecution calls in total, one in SASException and this
    // one, so each construction writes four debug log lines.
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>()V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>()V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>()V");
  }
  
  public SASNoAdToDeliverFromCacheException(String detailMessage)
  {
    // A null detailMessage is passed through as is. SASException swaps it out only when its own
    // startExecution call returns false.
    super(detailMessage);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>(Ljava/lang/String;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>(Ljava/lang/String;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>(Ljava/lang/String;)V");
  }
  
  public SASNoAdToDeliverFromCacheException(String detailMessage, Throwable throwable)
  {
    super(detailMessage, throwable);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
  }
  
  public SASNoAdToDeliverFromCacheException(Throwable throwable)
  {
    // With a null throwable and a true base result, the message is null, as with
    // Exception((Throwable) null).
    super(throwable);
    startExecution("SmartAdServer|SafeDK: Execution> Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>(Ljava/lang/Throwable;)V", "com.smartadserver.android.library|Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>(Ljava/lang/Throwable;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/smartadserver/android/library/exception/SASNoAdToDeliverFromCacheException;-><init>(Ljava/lang/Throwable;)V");
  }
}
