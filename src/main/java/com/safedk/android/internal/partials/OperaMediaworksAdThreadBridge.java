/*
 * Reports each thread or task start made for the "com.admarvel" package and then performs it
 * unchanged. Every method logs a debug trace, passes that package name to
 * ThreadBridge.sendThreadReport, and finally calls the wrapped start or execute. Nothing here
 * blocks a call, and the class keeps no state of its own.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class OperaMediaworksAdThreadBridge {
    public static void threadStart(final Thread targetInstance) {
        Logger.d("OperaMediaworksAdThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/OperaMediaworksAdThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        // The report is sent before start, so it is already recorded if start then throws, as it
        // does for a thread that was already started.
        ThreadBridge.sendThreadReport("com.admarvel");
        targetInstance.start();
    }

    /**
     * The task is taken as a raw AsyncTask so one wrapper fits tasks of any type parameters, and
     * the result of execute is returned as is.
     */
    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask targetInstance, Object... params) {
        Logger.d("OperaMediaworksAdThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/OperaMediaworksAdThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.admarvel");
        return targetInstance.execute(params);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(final AsyncTask targetInstance, Executor executor, Object... params) {
        Logger.d("OperaMediaworksAdThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/OperaMediaworksAdThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.admarvel");
        return targetInstance.executeOnExecutor(executor, params);
    }

    public static void executorExecute(final Executor targetInstance, final Runnable runnable){
        Logger.d("OperaMediaworksAdThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/OperaMediaworksAdThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.admarvel");
        targetInstance.execute(runnable);
    }
}
