package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps camera so that camera
 * access can be blocked per library/SDK.
 */
public class MisaVoCameraBridge {
    public static void activityStartActivity (Context targetInstance, Intent intent) {
        Logger.d("MisaVoCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/MisaVoCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");

        // Only intents recognized as camera actions can be blocked, and any other intent always
        // starts. A blocked intent is dropped without an exception.
        if (CameraBridge.isCameraEnabled("com.misavo.library") || !CameraBridge.isIntentCameraAction(intent)) {
            targetInstance.startActivity(intent);
        }
    }
}
