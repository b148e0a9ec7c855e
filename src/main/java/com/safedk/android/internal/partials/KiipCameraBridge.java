/*
 * Lets the me.kiip package start activities, but silently drops the call when the intent is a
 * camera action and CameraBridge reports the camera disabled for that package; any other intent
 * starts as usual.
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class KiipCameraBridge {
	private static final String PACK_NAME = "me.kiip";

	public static void activityStartActivity(Context targetInstance, Intent intent) {
			Logger.d("KiipCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/KiipCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");

		if (CameraBridge.isCameraEnabled(PACK_NAME) || !CameraBridge.isIntentCameraAction(intent)) {
			targetInstance.startActivity(intent);
		}
	}
}
