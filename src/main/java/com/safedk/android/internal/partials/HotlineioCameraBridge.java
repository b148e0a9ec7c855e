/*
 * Starts activities for the caller only when CameraBridge reports the camera enabled for the fixed
 * package key or when the intent isn't a camera action, so only camera intents can be held back;
 * each call first writes a debug line naming itself.
 */
package com.safedk.android.internal.partials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class HotlineioCameraBridge {

    private static final String PACKAGE = "com.demach";

    public static void activityStartActivity(Context ctx, Intent intent) {
        Logger.d("HotlineioCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/HotlineioCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // Both tests run on every call; a camera intent while the camera is disabled is skipped
        // silently, with no exception thrown.
        if (CameraBridge.isCameraEnabled(PACKAGE) || !CameraBridge.isIntentCameraAction(intent)) {
            ctx.startActivity(intent);
        }
    }

    public static void activityStartActivityForResult(Activity act, Intent intent, int requestCode) {
        Logger.d("HotlineioCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/HotlineioCameraBridge;->activityStartActivityForResult(Landroid/app/Activity;Landroid/content/Intent;I)V");
        // A skipped start here also means onActivityResult never fires for requestCode.
        if (CameraBridge.isCameraEnabled(PACKAGE) || !CameraBridge.isIntentCameraAction(intent)) {
            act.startActivityForResult(intent, requestCode);
        }
    }
}
