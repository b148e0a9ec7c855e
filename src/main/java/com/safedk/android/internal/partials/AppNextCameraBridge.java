/*
 * Wrappers for launching activities that silently drop the launch when camera use is not enabled
 * for a fixed library key and CameraBridge judges the intent to be a camera action. Any other
 * intent, and any intent while camera use is enabled, goes through to the real method.
 */
package com.safedk.android.internal.partials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

/**
 * Partials to block/allow Camera access to specific libraries (example - AppNext).
 */

public class AppNextCameraBridge {
    // This is the Partial for android.content.Context.startActivity(Intent intent).

    public static void activityStartActivity(Context targetInstance, Intent intent){
        Logger.d("AppNextCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/AppNextCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");

        // Because of short-circuiting, isIntentCameraAction is only consulted when camera use is
        // off. When a launch is dropped there is no exception and no return value, so the caller
        // cannot tell the launch was suppressed.
        if(CameraBridge.isCameraEnabled("com.appnext")||!CameraBridge.isIntentCameraAction(intent)){
            targetInstance.startActivity(intent);
        }


    }

    // This is the Partial for android.app.Activity.startActivityForResult(Intent intent, int requestCode).
    public static void activityStartActivityForResult(Activity targetInstance,Intent intent,int requestCode){
        Logger.d("AppNextCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/AppNextCameraBridge;->activityStartActivityForResult(Landroid/app/Activity;Landroid/content/Intent;I)V");

        // A dropped launch never starts an activity, so no result for requestCode will ever come
        // back to this activity.
        if(CameraBridge.isCameraEnabled("com.appnext")||!CameraBridge.isIntentCameraAction(intent)){
            targetInstance.startActivityForResult(intent,requestCode);
        }


    }

}
