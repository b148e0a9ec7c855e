/*
 * Lets an activity start go through for "com.smartadserver.android.library" unless camera access
 * is disabled for that package and the intent is a camera action.
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class SmartAdServerCameraBridge {

    /*
    * This method hides camera usage from the com.smartadserver.android.library
    */
    public static void activityStartActivity(final Context targetInstance, final Intent intent) {
        Logger.d("SmartAdServerCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/SmartAdServerCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // A blocked camera intent is dropped silently: no exception is thrown, and the caller gets
        // no sign that nothing started.
        if(CameraBridge.isCameraEnabled("com.smartadserver.android.library") ||
                !CameraBridge.isIntentCameraAction(intent)) {
            targetInstance.startActivity(intent);
        }
    }

}
