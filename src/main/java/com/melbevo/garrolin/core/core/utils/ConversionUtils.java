/*
 * Maps a Boolean to 1 or 0, and an Integer back to true only when it is exactly 1.
 */
package com.melbevo.garrolin.core.core.utils;

public class ConversionUtils {

	public static Integer convertBooleanToInteger(Boolean boolVal) {
		return boolVal ? 1 : 0;
	}

	public static Boolean convertIntegerToBoolean(Integer intVal) {
		return intVal == 1;
	}

}
