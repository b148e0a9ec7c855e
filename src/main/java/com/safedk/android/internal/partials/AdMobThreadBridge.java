/*
 * Reports thread use under the "com.google.ads" key before starting a Thread or executing an
 * AsyncTask, then performs the call unchanged; nothing is blocked.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

public class AdMobThreadBridge {
	
	public static void threadStart(Thread thread) {
		
		Logger.d("AdMobThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AdMobThreadBridge;->threadStart(Ljava/lang/Thread;)V");

		// The report is sent before start, so it goes out even if start throws, for example on a
		// thread that was already started.
		ThreadBridge.sendThreadReport("com.google.ads");
		thread.start();
	}

	public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask asyncTask, Object... params)
	{
        Logger.d("AdMobThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AdMobThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");

        ThreadBridge.sendThreadReport("com.google.ads");
		// execute returns the task it was called on, passed back through the raw AsyncTask
		// parameter.
		return asyncTask.execute(params);
	}


}
