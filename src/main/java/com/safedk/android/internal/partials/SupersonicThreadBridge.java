package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

public class SupersonicThreadBridge {
	/** Bridge method for java.lang.Thread.start()
	 * 
	 * @param targetInstance Thread instance from host app.
	 */
	public static void threadStart(Thread targetInstance) {
		Logger.d("SupersonicThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/SupersonicThreadBridge;->threadStart(Ljava/lang/Thread;)V");
		// This never blocks. The report is sent before start(), so it is sent even if start()
		// throws for an already started thread.
		ThreadBridge.sendThreadReport("com.lanrania"); // Report only, no intervention.
		targetInstance.start();
	}

	/** Bridge method for android.os.AsyncTask.execute(Params...)
	 * 
	 * @param targetInstance AsyncTask instance from host app.
	 * @param params Params...
	 */
	public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask targetInstance,
			Object... params) {
		
		Logger.d("SupersonicThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/SupersonicThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
		// The same applies to execute(): it is reported first, then run unchanged with the
		// caller's params.
		ThreadBridge.sendThreadReport("com.lanrania"); // Report only, no intervention.
		return targetInstance.execute(params);
	}
}
