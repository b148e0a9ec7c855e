/*
 * Typed reads from a Bundle that tolerate an empty bundle. Each two-argument getter delegates to
 * its three-argument form with an EmptyUtils default constant. Each three-argument form returns
 * the caller's default when EmptyUtils.isBundleEmpty reports the bundle empty. Otherwise it asks
 * the Bundle, which also returns that default when the key is missing or holds another type.
 */
package com.melbevo.garrolin.core.core.utils;

import android.os.Bundle;

/**
 * BundleUtils provides default utility functions to make retrieving values from a bundle easier
 * and so we don't have to duplicate the same null checking in bundle access code over and over.
 */
public class BundleUtils {
	public static Boolean getBoolean(Bundle bundle, String keyValue) {
		return getBoolean(bundle, keyValue, EmptyUtils.DEFAULT_BOOLEAN);
	}

	/**
	 * defValue is unboxed for the primitive Bundle getter, so a null default throws
	 * NullPointerException whenever the bundle is not empty.
	 */
	public static Boolean getBoolean(Bundle bundle, String keyValue, Boolean defValue) {
		if (!EmptyUtils.isBundleEmpty(bundle)) {
			// The primitive result is boxed into Boolean, so this never returns null when a
			// default was supplied.
			return bundle.getBoolean(keyValue, defValue);
		} else {
			return defValue;
		}
	}

	public static Byte getByte(Bundle bundle, String keyValue) {
		return getByte(bundle, keyValue, EmptyUtils.DEFAULT_BYTE);
	}

	public static Byte getByte(Bundle bundle, String keyValue, Byte defValue) {
		if (!EmptyUtils.isBundleEmpty(bundle)) {
			return bundle.getByte(keyValue, defValue);
		} else {
			return defValue;
		}
	}

	public static Character getChar(Bundle bundle, String keyValue) {
		return getChar(bundle, keyValue, EmptyUtils.DEFAULT_CHARACTER);
	}

	/**
	 * The same unboxing rule holds for the char, double, float, int, long and short getters below.
	 */
	public static Character getChar(Bundle bundle, String keyValue, Character defValue) {
		if (!EmptyUtils.isBundleEmpty(bundle)) {
			return bundle.getChar(keyValue, defValue);
		} else {
			return defValue;
		}
	}

	public static Double getDouble(Bundle bundle, String keyValue) {
		return getDouble(bundle, keyValue, EmptyUtils.DEFAULT_DOUBLE);
	}

	public static Double getDouble(Bundle bundle, String keyValue, Double defValue) {
		if (!EmptyUtils.isBundleEmpty(bundle)) {
			return bundle.getDouble(keyValue, defValue);
		} else {
			return defValue;
		}
	}

	public static Float getFloat(Bundle bundle, String keyValue) {
		return getFloat(bundle, keyValue, EmptyUtils.DEFAULT_FLOAT);
	}

	public static Float getFloat(Bundle bundle, String keyValue, Float defValue) {
		if (!EmptyUtils.isBundleEmpty(bundle)) {
			return bundle.getFloat(keyValue, defValue);
		} else {
			return defValue;
		}
	}

	public static Integer getInt(Bundle bundle, String keyValue) {
		return getInt(bundle, keyValue, EmptyUtils.DEFAULT_INTEGER);
	}

	/**
	 * Example: getInt(bundle, "count", 5) returns 3 when the bundle maps "count" to 3, and 5 when
	 * the key is absent or the bundle is empty.
	 */
	public static Integer getInt(Bundle bundle, String keyValue, Integer defValue) {
		if (!EmptyUtils.isBundleEmpty(bundle)) {
			return bundle.getInt(keyValue, defValue);
		} else {
			return defValue;
		}
	}

	public static Long getLong(Bundle bundle, String keyValue) {
		return getLong(bundle, keyValue, EmptyUtils.DEFAULT_LONG);
	}

	/**
	 * Bundle does no widening, so a value stored with putInt is not found here and the default is
	 * returned.
	 */
	public static Long getLong(Bundle bundle, String keyValue, Long defValue) {
		if (!EmptyUtils.isBundleEmpty(bundle)) {
			return bundle.getLong(keyValue, defValue);
		} else {
			return defValue;
		}
	}

	public static Short getShort(Bundle bundle, String keyValue) {
		return getShort(bundle, keyValue, EmptyUtils.DEFAULT_SHORT);
	}

	public static Short getShort(Bundle bundle, String keyValue, Short defValue) {
		if (!EmptyUtils.isBundleEmpty(bundle)) {
			return bundle.getShort(keyValue, defValue);
		} else {
			return defValue;
		}
	}

	public static String getString(Bundle bundle, String keyValue) {
		return getString(bundle, keyValue, EmptyUtils.DEFAULT_STRING);
	}

	/**
	 * Unlike the primitive forms, a null default is allowed here, and Bundle.getString also
	 * returns the default when the key maps to null.
	 */
	public static String getString(Bundle bundle, String keyValue, String defValue) {
		if (!EmptyUtils.isBundleEmpty(bundle)) {
			return bundle.getString(keyValue, defValue);
		} else {
			return defValue;
		}
	}
}
