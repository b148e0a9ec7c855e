/*
 * Gates this namespace's camera use through CameraBridge. Blocked starts and blocked opens fail
 * quietly with no exception, so calling code goes on as if nothing happened.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class OperaMediaworksAdCameraBridge {
    private static final String TAG = "OperaMediaworksAdCamera";
    private static final String PARTNER_NAMESPACE = "com.admarvel";

    public static void activityStartActivity(android.content.Context targetInstance, android.content.Intent intent) {
        Logger.d(TAG + "|SafeDK: Partial-Camera> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // Only intents that CameraBridge sees as camera actions are dropped while access is turned
        // off. All other intents are still started.
        if(!CameraBridge.isCameraEnabled(PARTNER_NAMESPACE) &&
                CameraBridge.isIntentCameraAction(intent)) {
            return;
        }
        targetInstance.startActivity(intent);
    }

    public static android.hardware.Camera cameraOpen() {
        Logger.d(TAG + "|SafeDK: Partial-Camera> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdCameraBridge;->cameraOpen()Landroid/hardware/Camera;");
        // When access is turned off, it returns null in place of a Camera, so callers must check
        // for null before using the result.
        if(!CameraBridge.isCameraEnabled(PARTNER_NAMESPACE)) {
            return null;
        }
        return android.hardware.Camera.open();
    }

}
