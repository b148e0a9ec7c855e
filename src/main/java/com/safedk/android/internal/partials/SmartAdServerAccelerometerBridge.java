package com.safedk.android.internal.partials;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.safedk.android.utils.Logger;

public class SmartAdServerAccelerometerBridge {

    /**
     * This method hides access to accelerometer by com.smartadserver.android.library
     * It intercepts calls to SensorManager#registerListener() and returns false
     * without registering when accelerometer access is blocked.
     *
     * @param targetInstance - an Android SensorManager object.
     * @param listener  SensorEventListener callback for updates.
     * @param sensor - Accelerometer.
     * @param samplingPeriodUs sampling period in microseconds.
     * @return true if sensors are supported and successfully enabled.
     */
    public static boolean sensorManagerRegisterListener (final SensorManager targetInstance, SensorEventListener listener, Sensor sensor, int samplingPeriodUs) {
        Logger.d("SmartAdServerAccelerometer|SafeDK: Partial-Accelerometer> Lcom/safedk/android/internal/partials/SmartAdServerAccelerometerBridge;->sensorManagerRegisterListener(Landroid/hardware/SensorManager;Landroid/hardware/SensorEventListener;Landroid/hardware/Sensor;I)Z");

        // This parses as (!enabled && isAccelerometer) ? false : register. Only accelerometer
        // sensors are blocked; any other sensor is always registered. false is the same result
        // registerListener gives on failure.
        return !AccelerometerBridge.isAccelerometerEnabled("com.smartadserver.android.library") && AccelerometerBridge.isSensorAccelerometer(sensor)? false : targetInstance.registerListener(listener,sensor,samplingPeriodUs);
    }

}
