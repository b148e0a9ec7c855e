package com.safedk.android.internal.partials;

import android.app.Activity;
import android.content.Context;

import com.safedk.android.utils.Logger;

public class TremorVideoCameraBridge {
	// -------------------- Intent bridging methods --------------------------

	/**
	 * Bridge method for android.content.Context.startActivity(Intent)
	 * 
	 * @param targetInstance
	 *            Context instance from host app.
	 * @param intent
	 *            android.content.Intent
	 */
	public static void activityStartActivity(Context targetInstance, android.content.Intent intent) {
		Logger.d("TremorVideoCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/TremorVideoCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");

		// The launch proceeds if camera access is enabled for "com.tremorvideo" or the intent is
		// not a camera action. Otherwise it is dropped with no exception.
		if (CameraBridge.isCameraEnabled("com.tremorvideo") || !CameraBridge.isIntentCameraAction(intent)) {
			targetInstance.startActivity(intent);
		}
	}

	/**
	 * Bridge method for
	 * android.app.Activity.startActivityForResult(android.content.Intent, int)
	 * 
	 * @param targetInstance
	 *            Activity instance from host app.
	 * @param intent
	 *            android.content.Intent
	 * @param requestCode
	 *            request code passed to startActivityForResult
	 */
	public static void activityStartActivityForResult(Activity targetInstance, android.content.Intent intent,
			int requestCode) {
		Logger.d("TremorVideoCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/TremorVideoCameraBridge;->activityStartActivityForResult(Landroid/app/Activity;Landroid/content/Intent;I)V");

		// A dropped request starts no activity, so no onActivityResult arrives for this
		// requestCode.
		if (CameraBridge.isCameraEnabled("com.tremorvideo") || !CameraBridge.isIntentCameraAction(intent)) {
			targetInstance.startActivityForResult(intent, requestCode);
		}
	}
}
