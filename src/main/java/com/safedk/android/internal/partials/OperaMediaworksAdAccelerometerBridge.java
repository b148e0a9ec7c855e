/*
 * When this namespace's accelerometer access is turned off, it blocks only listener registrations
 * whose sensor is an accelerometer. All other registrations are passed on to SensorManager
 * unchanged.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class OperaMediaworksAdAccelerometerBridge {
    private static final String TAG = "OperaMediaworksAdAccelerometer";
    private static final String FIRM_NAMESPACE = "com.admarvel";

    public static boolean sensorManagerRegisterListener(android.hardware.SensorManager targetInstance, android.hardware.SensorEventListener listener, android.hardware.Sensor sensor, int samplingPeriodUs) {
        Logger.d(TAG + "|SafeDK: Partial-Accelerometer> " + "Lcom/safedk/android/internal/partials/OperaMediaworksAdAccelerometerBridge;->sensorManagerRegisterListener(Landroid/hardware/SensorManager;Landroid/hardware/SensorEventListener;Landroid/hardware/Sensor;I)Z");
        // Both conditions must hold to block. With access turned off, an accelerometer sensor gets
        // false, the same result registerListener gives when registration fails, and no listener
        // is added. Any other sensor, or access turned on, goes through to registerListener.
        if(!AccelerometerBridge.isAccelerometerEnabled(FIRM_NAMESPACE) && AccelerometerBridge.isSensorAccelerometer(sensor)) {
            return false;
        }
        return targetInstance.registerListener(listener, sensor, samplingPeriodUs);
    }
}
