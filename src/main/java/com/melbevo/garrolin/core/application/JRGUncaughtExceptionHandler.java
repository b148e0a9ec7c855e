package com.melbevo.garrolin.core.application;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.melbevo.garrolin.core.core.utils.AppCenterUtils;
import com.melbevo.garrolin.core.core.utils.CrashlyticsUtils;
import com.melbevo.garrolin.core.core.utils.ExceptionUtils;
import com.garrolin.scratch.utils.WorkerUtils;

/**
 * Crash handler that can relaunch the app instead of letting the default handler end it. The
 * relaunch happens only when the last recorded activity has a non-empty package name that starts
 * with neither "com.melbevo" nor "com.garrolin". Every other crash goes to the default handler.
 */
public class JRGUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{

  /**
   * Serves both as the log tag and as the intent extra key that carries the exception text.
   */
  private final String            TAG = JRGUncaughtExceptionHandler.class.getSimpleName();
  /**
   * Pause, stop and destroy never clear this field, so it can still point to an activity that has
   * finished.
   */
  private       Activity          activity;
  /**
   * Called without a null check, so it must be non-null.
   */
  private final Thread.UncaughtExceptionHandler defaultHandler;

  public JRGUncaughtExceptionHandler(Application application, Thread.UncaughtExceptionHandler defaultHandler)
  {
    this.defaultHandler = defaultHandler;
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
    {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState)
      {
        JRGUncaughtExceptionHandler.this.activity = activity;
      }

      @Override
      public void onActivityStarted(Activity activity)
      {
        JRGUncaughtExceptionHandler.this.activity = activity;
      }

      @Override
      public void onActivityResumed(Activity activity)
      {
        JRGUncaughtExceptionHandler.this.activity = activity;
      }

      @Override
      public void onActivityPaused(Activity activity) {}

      @Override
      public void onActivityStopped(Activity activity) {}

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

      @Override
      public void onActivityDestroyed(Activity activity) {}
    });
  }

  @Override
  public void uncaughtException(Thread t, Throwable e)
  {
    // Cleared before any logging, so once the package check passes the default handler is skipped
    // even if a later step throws into the catch.
    boolean resetCrashHandler = true;
    try {
      if (activity != null && !TextUtils.isEmpty(activity.getPackageName()) &&
          !activity.getPackageName().startsWith("com.melbevo")
          && !activity.getPackageName().startsWith("com.garrolin")) {
        resetCrashHandler = false;
        AppCenterUtils.logException(e);
        CrashlyticsUtils.logException(e);
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("garrolin://"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(TAG, ExceptionUtils.toString(e));
        WorkerUtils.restartGarrolin(activity, 0,
            intent, PendingIntent.FLAG_ONE_SHOT);
        // Ends the process right after handing off the restart intent.
        System.exit(2);
      }
    } catch (Exception exception) {
      Log.e(TAG, "An error occurred in the uncaught exception handler", exception);
    }

    if (resetCrashHandler) {
      defaultHandler.uncaughtException(t, e);
    }
  }
}
