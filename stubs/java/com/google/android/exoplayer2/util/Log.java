// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() { }

    /**
     * Always forwards, whereas ExoPlayer filters by log level.
     */
    public static void e(String tag, String message, Throwable throwable) { android.util.Log.e(tag, message, throwable); }
    public static void e(String tag, String message) { android.util.Log.e(tag, message); }
    public static void d(String tag, String message) { android.util.Log.d(tag, message); }
}
