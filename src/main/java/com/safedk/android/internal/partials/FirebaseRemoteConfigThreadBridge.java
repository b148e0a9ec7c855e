/*
 * Reports each thread start or executor submission to ThreadBridge.sendThreadReport under a fixed
 * package string, then passes the call through unchanged. Unlike the file and network wrappers,
 * there is no permission check, so the work always runs.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

/**
 * Partial class implementation to support monitoring of threads
 */
public class FirebaseRemoteConfigThreadBridge {

    public static void threadStart(Thread targetInstance) {
        Logger.d("FirebaseRemoteConfigThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/FirebaseRemoteConfigThreadBridge;->threadStart(Ljava/lang/Thread;)V");

        // The report is sent first, so it goes out even if start() then throws because the thread
        // was already started.
        ThreadBridge.sendThreadReport("com.google.firebase.remoteconfig");
        targetInstance.start();
    }

    public static void executorExecute(Executor targetInstance, Runnable runnable) {
        Logger.d("FirebaseRemoteConfigThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/FirebaseRemoteConfigThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.google.firebase.remoteconfig");

        // Only the submission is reported, not the moment the runnable actually runs on the
        // executor.
        targetInstance.execute(runnable);
    }
}
