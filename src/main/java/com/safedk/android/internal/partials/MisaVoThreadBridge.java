package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps thread execution
 * so that threads can be reported per library/SDK.
 */
public class MisaVoThreadBridge {

    /**
     * Threads are never blocked, only reported. The report is sent before start(), so it is
     * recorded even if start() throws.
     */
    public static void threadStart(Thread targetInstance) {
        Logger.d("MisaVoThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/MisaVoThreadBridge;->threadStart(Ljava/lang/Thread;)V");

        ThreadBridge.sendThreadReport("com.misavo.library");
        targetInstance.start();
    }

    /**
     * As with threadStart, execution always goes ahead after the report.
     */
    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask targetInstance, Object... params) {
        Logger.d("MisaVoThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/MisaVoThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");

        ThreadBridge.sendThreadReport("com.misavo.library");
        return targetInstance.execute(params);
    }
}
