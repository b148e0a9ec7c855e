/*
 * Wraps android.util.Log so that debug, error, info, verbose and warning output is written only
 * when a loggable flag is true. The flag defaults to PropertyUtils.getLoggable(), which is read
 * again on each call. JvmOverloads gives Java callers versions without the throwable and without
 * the flag. The two helpers at the end skip the flag and always log at debug level. They tag each
 * entry with the calling frame's file name and format its class, method, arguments and line.
 */
package com.melbevo.garrolin.core.utils

import android.util.Log
import java.util.Locale

class JRGLog {

    companion object {

        private val TAG = JRGLog::class.java.simpleName

        @JvmStatic
        @JvmOverloads
        fun d(tag: String, msg: String, tr: Throwable? = null, loggable: Boolean = PropertyUtils.getLoggable()) {
            if (loggable) {
                // Picks the two-argument Log call when there is no throwable, so no empty stack
                // trace is appended.
                if (tr == null)
                    Log.d(tag, msg)
                else
                    Log.d(tag, msg, tr)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun e(tag: String, msg: String, tr: Throwable? = null, loggable: Boolean = PropertyUtils.getLoggable()) {
            if (loggable) {
                if (tr == null)
                    Log.e(tag, msg)
                else
                    Log.e(tag, msg, tr)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun i(tag: String, msg: String, tr: Throwable? = null, loggable: Boolean = PropertyUtils.getLoggable()) {
            if (loggable) {
                if (tr == null)
                    Log.i(tag, msg)
                else
                    Log.i(tag, msg, tr)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun v(tag: String, msg: String, tr: Throwable? = null, loggable: Boolean = PropertyUtils.getLoggable()) {
            if (loggable) {
                if (tr == null)
                    Log.v(tag, msg)
                else
                    Log.v(tag, msg, tr)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun w(tag: String, msg: String, tr: Throwable? = null, loggable: Boolean = PropertyUtils.getLoggable()) {
            if (loggable) {
                if (tr == null)
                    Log.w(tag, msg)
                else
                    Log.w(tag, msg, tr)
            }
        }

        @JvmStatic
        fun log(vararg paramsArray: Any?) {
            val thread = Thread.currentThread()
            val stackTrace = thread.stackTrace
            // The caller is taken from a fixed stack depth, one frame deeper than in logKt. Each
            // helper therefore names the right frame only when reached through the call path it
            // expects; otherwise the file, method and line belong to another frame.
            val ste = stackTrace[4]

            val message = paramsArray.contentDeepToString()
            val tag = ste.fileName
            // The substring removes the surrounding brackets. For example, log("a", 1) gives "[a,
            // 1]" and then "a, 1", while no arguments gives "[]" and then an empty string.
            val format = String.format(Locale.US, "%s.%s(%s):%d", ste.className, ste.methodName, message.substring(1, message.length - 1), ste.lineNumber)
            Log.d(tag, format)
        }

        @JvmStatic
        fun logKt(vararg paramsArray: Any?) {
            val thread = Thread.currentThread()
            val stackTrace = thread.stackTrace
            // Reads one frame shallower than log for the same purpose.
            val ste = stackTrace[3]

            val message = paramsArray.contentDeepToString()
            val tag = ste.fileName
            val format = String.format(Locale.US, "%s.%s(%s):%d", ste.className, ste.methodName, message.substring(1, message.length - 1), ste.lineNumber)
            Log.d(tag, format)
        }
    }
}
