package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

/**
 * Hooking threads to our own SafeDK/Partials/Thread bridge
 * Partial hooking of appboy.
 */

public class AppBoyThreadBridge {
    public static void threadStart(Thread targetInstance){
        Logger.d("AppBoyThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AppBoyThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.appboy");
        targetInstance.start();
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask targetInstance, Object... params){
        Logger.d("AppBoyThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AppBoyThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.appboy");
        // The AsyncTask that execute returns is passed back unchanged, so callers can keep using
        // it as they would after a direct call.
        return targetInstance.execute(params);
    }

    public static void executorExecute(Executor targetInstance, Runnable runnable){
        Logger.d("AppBoyThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AppBoyThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.appboy");
        targetInstance.execute(runnable);
    }
}
