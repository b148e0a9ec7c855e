/*
 * Reports each thread launch for the fixed package key through ThreadBridge.sendThreadReport and
 * then performs it; unlike the other bridges, nothing here is gated.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class HotlineioThreadBridge {

    private static final String PACKAGE = "com.demach";

    public static void threadStart(Thread thread) {
        Logger.d("HotlineioThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/HotlineioThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        // The report goes out before start, so a thread that was already started is still reported
        // even though Thread.start then throws IllegalThreadStateException.
        ThreadBridge.sendThreadReport(PACKAGE);
        thread.start();
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask task, Object... params) {
        Logger.d("HotlineioThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/HotlineioThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport(PACKAGE);
        // A task that has already run makes execute throw IllegalStateException, after the report
        // has been sent.
        return task.execute(params);
    }

    public static void executorExecute(Executor exec, Runnable runnable) {
        Logger.d("HotlineioThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/HotlineioThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport(PACKAGE);
        exec.execute(runnable);
    }
}
