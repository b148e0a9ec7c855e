/*
 * Gates two ways of launching activities under the "com.google.ads" key. A launch goes ahead
 * unless camera access is off and the intent is a camera action; in that case it is silently
 * skipped. Both methods log first, then apply the same two-part check before starting anything.
 */
package com.safedk.android.internal.partials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.safedk.android.utils.Logger;

public class AdMobCameraBridge {

    public static void activityStartActivity(final Context activity, final Intent intent) {

        Logger.d("AdMobCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/AdMobCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");

        // The enabled check runs first and short-circuits, so the intent is only inspected when
        // camera access is off.
        if(CameraBridge.isCameraEnabled("com.google.ads") || !CameraBridge.isIntentCameraAction(intent)){
            activity.startActivity(intent);
        }
    }

    public static void activityStartIntentSenderForResult(final Activity activity, final IntentSender intent,
                                                   final int requestCode, final Intent fillInIntent,
                                                   final int flagsMask, final int flagsValues, final int extraFlags)
            throws IntentSender.SendIntentException {

        Logger.d("AdMobCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/AdMobCameraBridge;->activityStartIntentSenderForResult(Landroid/app/Activity;Landroid/content/IntentSender;ILandroid/content/Intent;III)V");

        // Only fillInIntent is checked as a camera action; the IntentSender itself is not
        // inspected. When the call is skipped nothing is started, no exception is thrown, and the
        // activity gets no result for requestCode from this call.
        if(CameraBridge.isCameraEnabled("com.google.ads") || !CameraBridge.isIntentCameraAction(fillInIntent)){
            activity.startIntentSenderForResult(intent,requestCode, fillInIntent,flagsMask,flagsValues, extraFlags);
        }
    }
}
