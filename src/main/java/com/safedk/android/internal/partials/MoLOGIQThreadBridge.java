/*
 * Reports each thread start and AsyncTask run to ThreadBridge.sendThreadReport under the
 * "com.mologiq.analytics" key, then starts the work unconditionally. Unlike the network wrappers,
 * nothing here is ever blocked.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps thread execution
 * so that threads can be reported per library/SDK.
 */
public class MoLOGIQThreadBridge {

    public static void threadStart(Thread targetInstance) {
        Logger.d("MoLOGIQThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/MoLOGIQThreadBridge;->threadStart(Ljava/lang/Thread;)V");

        // The report is sent before start, so it is made even if start then throws
        // IllegalThreadStateException for a thread that was already started.
        ThreadBridge.sendThreadReport("com.mologiq.analytics");
        targetInstance.start();
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask targetInstance, Object... params) {
        Logger.d("MoLOGIQThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/MoLOGIQThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");

        ThreadBridge.sendThreadReport("com.mologiq.analytics");
        return targetInstance.execute(params);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask targetInstance, Executor executor, Object... params) {
        Logger.d("MoLOGIQThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/MoLOGIQThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");

        // The executor is passed through unchanged, so the task runs wherever the caller chose;
        // the report is the only thing added.
        ThreadBridge.sendThreadReport("com.mologiq.analytics");
        return targetInstance.executeOnExecutor(executor, params);
    }
}
