package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

/**
 * Hooking threads to our own SafeDK/Partials/Thread bridge
 * Partial hooking of appnext.
 */

public class AppNextThreadBridge {
    public static void threadStart(Thread targetInstance){
        Logger.d("AppNextThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AppNextThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.appnext");
        targetInstance.start();
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask targetInstance, Object... params){
        Logger.d("AppNextThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AppNextThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.appnext");
        return targetInstance.execute(params);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask targetInstance, Executor executor, Object... params){
        Logger.d("AppNextThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AppNextThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.appnext");
        // The caller's chosen executor is passed through, so the task still runs on it, and the
        // AsyncTask is returned just as it would be from the direct call.
        return targetInstance.executeOnExecutor(executor, params);
    }
}
