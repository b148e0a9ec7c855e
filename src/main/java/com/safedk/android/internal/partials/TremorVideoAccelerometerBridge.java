/*
 * Filters sensor listener registration for "com.tremorvideo": with accelerometer access enabled,
 * every registration passes through; otherwise only sensors that
 * AccelerometerBridge.isSensorAccelerometer flags are refused, and all others register normally.
 */
package com.safedk.android.internal.partials;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import com.safedk.android.utils.Logger;

public class TremorVideoAccelerometerBridge {
	
	/** Bridge method for android.hardware.SensorManager.registerListener(SensorEventListener,Sensor,int)
	 * 
	 * @param targetInstance SensorManager instance from host app.
	 */
	public static boolean sensorManagerRegisterListener(android.hardware.SensorManager targetInstance,
			SensorEventListener listener, Sensor sensor, int samplingPeriodUs) {
		
		Logger.d("TremorVideoAccelerometer|SafeDK: Partial-Accelerometer> Lcom/safedk/android/internal/partials/TremorVideoAccelerometerBridge;->sensorManagerRegisterListener(Landroid/hardware/SensorManager;Landroid/hardware/SensorEventListener;Landroid/hardware/Sensor;I)Z");
		 
		if (AccelerometerBridge.isAccelerometerEnabled("com.tremorvideo")) {
			return targetInstance.registerListener(listener, sensor, samplingPeriodUs);
		}
		
		// Reached only when access is off; returning false looks to the caller like a failed
		// registration, and the listener is never attached.
		if (AccelerometerBridge.isSensorAccelerometer(sensor)) {
			// Block accelerometer access
			return false;
		}
		
		return targetInstance.registerListener(listener, sensor, samplingPeriodUs);
	}
}
