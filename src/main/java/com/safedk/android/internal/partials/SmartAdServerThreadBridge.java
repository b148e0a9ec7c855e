package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

/**
 * This class is in charge of all instrumentations related to threads from unnecessary ad networks.
 */
public class SmartAdServerThreadBridge {

    private static final String SMART_AD_SERVER_THREAD_PACKAGE = "com.smartadserver.android.library";

    /**
     * By Thread.start()
     *
     * @param thread the object where the method is performed
     */
    public static void threadStart(Thread thread){
        Logger.d("SmartAdServerThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/SmartAdServerThreadBridge;->threadStart(Ljava/lang/Thread;)V");

        // The report is sent before start, so it is recorded even if start throws. The thread is
        // never blocked here, only counted.
        ThreadBridge.sendThreadReport(SMART_AD_SERVER_THREAD_PACKAGE);

        thread.start();
    }

}
