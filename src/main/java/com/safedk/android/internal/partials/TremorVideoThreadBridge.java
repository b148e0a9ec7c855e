/*
 * Wraps thread and AsyncTask launches so that each one is reported first. Each static method logs
 * its own signature, passes the package name "com.tremorvideo" to ThreadBridge.sendThreadReport,
 * and only then starts the thread or task it was given. The methods share no state and take their
 * targets as arguments.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class TremorVideoThreadBridge {
    public static void threadStart(Thread thread) {
        Logger.d("TremorVideoThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/TremorVideoThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.tremorvideo");
        // The start is unconditional, since nothing here can skip it; a thread that was already
        // started makes Thread.start throw IllegalThreadStateException.
        thread.start();
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask asyncTask, Object... params) {
        Logger.d("TremorVideoThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/TremorVideoThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.tremorvideo");
        // AsyncTask.execute returns the task itself and runs it on the platform's default
        // executor; the next method lets the caller choose the executor instead.
        return asyncTask.execute(params);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask asyncTask, Executor executor, Object... params) {
        Logger.d("TremorVideoThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/TremorVideoThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.tremorvideo");
        return asyncTask.executeOnExecutor(executor, params);
    }
}
