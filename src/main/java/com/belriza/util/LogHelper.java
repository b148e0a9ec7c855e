/*
 * Routes logging through static methods that pass to Android's Log only while one process-wide
 * flag is set. The flag starts false, so nothing is logged until setLoggingEnabled(true) is
 * called. Each call checks the flag, so switching it takes effect at once.
 */
package com.belriza.util;

import android.util.Log;

/**
 * Helper that wraps standard Android logging and adds a configurable global switch for controlling
 * log output.
 */
public class LogHelper {

  private static boolean isEnabled;

  static {
    isEnabled = false;
  }

  public static void setLoggingEnabled(boolean enabled) {
    isEnabled = enabled;
  }

  /**
   * Only the Log call is skipped when logging is off, so callers still build their message
   * strings.
   */
  public static void v(String tag, String msg) {
    if (isEnabled) {
      Log.v(tag, msg);
    }
  }

  public static void v(String tag, String msg, Throwable t) {
    if (isEnabled) {
      Log.v(tag, msg, t);
    }
  }

  public static void d(String tag, String msg) {
    if (isEnabled) {
      Log.d(tag, msg);
    }
  }

  public static void i(String tag, String msg) {
    if (isEnabled) {
      Log.i(tag, msg);
    }
  }

  public static void w(String tag, String msg) {
    if (isEnabled) {
      Log.w(tag, msg);
    }
  }

  public static void w(String tag, String msg, Throwable throwable) {
    if (isEnabled) {
      Log.w(tag, msg, throwable);
    }
  }

  public static void e(String tag, String msg) {
    if (isEnabled) {
      Log.e(tag, msg);
    }
  }

  public static void e(String tag, String msg, Throwable throwable) {
    if (isEnabled) {
      Log.e(tag, msg, throwable);
    }
  }
}
