/*
 * Lets an activity launch through unless camera access is off for the "com.appboy" key and the
 * intent is a camera action; in that case the launch is dropped.
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class AppBoyCameraBridge {

    public static void activityStartActivity(final Context activity, final Intent intent) {

        Logger.d("AppBoyCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/AppBoyCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");

        // Nothing signals the drop to the caller: no exception and no return value.
        if(CameraBridge.isCameraEnabled("com.appboy") || !CameraBridge.isIntentCameraAction(intent)){
            activity.startActivity(intent);
        }
    }
}
