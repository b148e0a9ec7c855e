package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

/**
 * This class is in charge of all instrumentations related to Camera access of supersonic.
 */
public class SupersonicCameraBridge {

    /**
     * By android.content.Context.startActivity(...)
     *
     * @param context   original activity
     * @param intent    original intent
     */
    public static void activityStartActivity(Context context, Intent intent){
        Logger.d("SupersonicCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/SupersonicCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");

        // With camera disabled, only intents that isIntentCameraAction flags are dropped, and they
        // are dropped without any error. Every other intent still starts.
        if (CameraBridge.isCameraEnabled("com.lanrania")) {
            context.startActivity(intent);
        } else {
            if (!CameraBridge.isIntentCameraAction(intent)) {
                context.startActivity(intent);
            }
        }
    }
}
