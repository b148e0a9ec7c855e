/*
 * Wraps sensor-listener registration under the "com.google.ads" key. An accelerometer listener is
 * dropped when accelerometer access is off; any other sensor passes straight to the SensorManager.
 */
package com.safedk.android.internal.partials;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.safedk.android.utils.Logger;

public class AdMobAccelerometerBridge {

	public static boolean sensorManagerRegisterListener(SensorManager manager, SensorEventListener listener, Sensor sensor, int samplingPeriodUs, Handler handler){

        Logger.d("AdMobAccelerometer|SafeDK: Partial-Accelerometer> Lcom/safedk/android/internal/partials/AdMobAccelerometerBridge;->sensorManagerRegisterListener(Landroid/hardware/SensorManager;Landroid/hardware/SensorEventListener;Landroid/hardware/Sensor;ILandroid/os/Handler;)Z");

        // Blocking needs both conditions: a disabled flag alone still lets non-accelerometer
        // sensors register. Returning false matches registerListener's own failure result, so
        // callers see an ordinary refusal.
        if (!AccelerometerBridge.isAccelerometerEnabled("com.google.ads") &&
                AccelerometerBridge.isSensorAccelerometer(sensor)){
            return false;
        }

        return manager.registerListener(listener, sensor, samplingPeriodUs, handler);
    }
}
