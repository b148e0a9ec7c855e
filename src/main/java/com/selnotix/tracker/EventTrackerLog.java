package com.selnotix.tracker;

import android.util.Log;

/**
 * The tracker's logger. Levels run from 0 (off) through 1 debug, 2 info, 3 warn to 4 error; a line
 * is written when logging is enabled and its level is at least the set level.
 */
public class EventTrackerLog {
    private static final int DEBUG = 1;
    private static final int INFO = 2;
    private static final int WARN = 3;
    private static final int ERROR = 4;

    private static final EventTrackerLog instance = new EventTrackerLog();

    private volatile boolean enableLogging = false;
    private volatile int logLevel = INFO;

    private EventTrackerLog() {
    }

    public static EventTrackerLog getLogger() {
        return instance;
    }

    void setEnableLogging(boolean enableLogging) {
        this.enableLogging = enableLogging;
    }

    void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    private boolean loggable(int level) {
        return enableLogging && logLevel > 0 && level >= logLevel;
    }

    int d(String tag, String msg) {
        return loggable(DEBUG) ? Log.d(tag, msg) : 0;
    }

    int i(String tag, String msg) {
        return loggable(INFO) ? Log.i(tag, msg) : 0;
    }

    int w(String tag, String msg) {
        return loggable(WARN) ? Log.w(tag, msg) : 0;
    }

    int e(String tag, String msg) {
        return loggable(ERROR) ? Log.e(tag, msg) : 0;
    }

    int e(String tag, String msg, Throwable tr) {
        return loggable(ERROR) ? Log.e(tag, msg, tr) : 0;
    }
}
