// Stand-in for the SafeDK SDK monitor (not served by any registry): the accelerometer switch; it is enabled for every SDK.
package com.safedk.android.internal.partials;

import android.hardware.Sensor;

public class AccelerometerBridge {
    public static boolean isAccelerometerEnabled(String sdkPackage) {
        return true;
    }

    public static boolean isSensorAccelerometer(Sensor sensor) {
        return sensor != null && sensor.getType() == Sensor.TYPE_ACCELEROMETER;
    }
}
