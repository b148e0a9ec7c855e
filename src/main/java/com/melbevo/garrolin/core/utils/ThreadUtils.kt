package com.melbevo.garrolin.core.utils

/**
 * Runs work off the main thread, one named thread per job, and logs when a job starts and ends.
 */
object ThreadUtils {
    private val TAG = ThreadUtils::class.java.simpleName

    /**
     * Starts runnable on a new thread called threadName and returns at once.
     */
    @JvmStatic
    fun onYourMarkGetSetGo(runnable: Runnable, threadName: String): Thread {
        val thread = Thread(runnable, threadName)
        thread.start()
        return thread
    }

    /**
     * Logs the start of the current thread's job; message may be null.
     */
    @JvmStatic
    fun onStart(message: String?) {
        JRGLog.d(TAG, "start ${Thread.currentThread().name}${if (message == null) "" else ": $message"}")
    }

    /**
     * Logs the end of the current thread's job; message may be null.
     */
    @JvmStatic
    fun onFinish(message: String?) {
        JRGLog.d(TAG, "finish ${Thread.currentThread().name}${if (message == null) "" else ": $message"}")
    }
}
