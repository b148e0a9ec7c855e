package com.melbevo.garrolin.core.core.utils;

import android.content.Intent;

/**
 * Typed extra readers that return the default when the intent is null or the key is absent. The
 * two-argument forms take their defaults from EmptyUtils.
 */
public class IntentUtils {

    /**
     * See {@link #getBoolean(Intent, String, Boolean)}
     */
    public static Boolean getBoolean(Intent intent, final String keyValue) {
        return getBoolean(intent, keyValue, EmptyUtils.DEFAULT_BOOLEAN);
    }

    /**
     * <p> Checks the intent for a value, otherwise returns the defaultValue </p>
     *
     * @param intent         intent to search in
     * @param keyValue       key to find in intent string
     * @param defaultValue   default value if the value isn't present
     * @return value
     */
    public static Boolean getBoolean(final Intent intent, final String keyValue, final Boolean defaultValue) {
        // The Boolean default is auto-unboxed for getBooleanExtra, so with a non-null intent a
        // null defaultValue throws NullPointerException. The same applies to the Byte, Character,
        // Double, Float, Integer, Long and Short readers. An extra stored under this key with
        // another type also yields the default.
        return intent == null ?  defaultValue : intent.getBooleanExtra(keyValue, defaultValue);
    }

    /**
     * See {@link #getByte(Intent, String, Byte)}
     */
    public static Byte getByte(Intent intent, final String keyValue) {
        return getByte(intent, keyValue, EmptyUtils.DEFAULT_BYTE);
    }

    /**
     * <p> Checks the intent for a value, otherwise returns the defaultValue </p>
     *
     * @param intent         intent to search in
     * @param keyValue       key to find in intent string
     * @param defaultValue   default value if the value isn't present
     * @return value
     */
    public static Byte getByte(final Intent intent, final String keyValue, final Byte defaultValue) {
        // A byte is returned only if the extra was stored as a byte. An int extra gives the
        // default.
        return intent == null ?  defaultValue : intent.getByteExtra(keyValue, defaultValue);
    }

    /**
     * See {@link #getChar(Intent, String, Character)}
     */
    public static Character getChar(Intent intent, final String keyValue) {
        return getChar(intent, keyValue, EmptyUtils.DEFAULT_CHARACTER);
    }

    /**
     * <p> Checks the intent for a value, otherwise returns the defaultValue </p>
     *
     * @param intent         intent to search in
     * @param keyValue       key to find in intent string
     * @param defaultValue   default value if the value isn't present
     * @return value
     */
    public static Character getChar(final Intent intent, final String keyValue, final Character defaultValue) {
        // A char extra is needed. A one-character String gives the default, not its character.
        return intent == null ?  defaultValue : intent.getCharExtra(keyValue, defaultValue);
    }

    /**
     * See {@link #getDouble(Intent, String, Double)}
     */
    public static Double getDouble(Intent intent, final String keyValue) {
        return getDouble(intent, keyValue, EmptyUtils.DEFAULT_DOUBLE);
    }

    /**
     * <p> Checks the intent for a value, otherwise returns the defaultValue </p>
     *
     * @param intent         intent to search in
     * @param keyValue       key to find in intent string
     * @param defaultValue   default value if the value isn't present
     * @return value
     */
    public static Double getDouble(final Intent intent, final String keyValue, final Double defaultValue) {
        // No widening: an extra stored as an int or float is read as the default, not converted to
        // double.
        return intent == null ?  defaultValue : intent.getDoubleExtra(keyValue, defaultValue);
    }

    /**
     * See {@link #getFloat(Intent, String, Float)}
     */
    public static Float getFloat(Intent intent, final String keyValue) {
        return getFloat(intent, keyValue, EmptyUtils.DEFAULT_FLOAT);
    }

    /**
     * <p> Checks the intent for a value, otherwise returns the defaultValue </p>
     *
     * @param intent         intent to search in
     * @param keyValue       key to find in intent string
     * @param defaultValue   default value if the value isn't present
     * @return value
     */
    public static Float getFloat(final Intent intent, final String keyValue, final Float defaultValue) {
        // An extra stored as a double is not narrowed. It gives the default.
        return intent == null ?  defaultValue : intent.getFloatExtra(keyValue, defaultValue);
    }

    /**
     * See {@link #getInt(Intent, String, Integer)}
     */
    public static Integer getInt(Intent intent, final String keyValue) {
        return getInt(intent, keyValue, EmptyUtils.DEFAULT_INTEGER);
    }

    /**
     * <p> Checks the intent for a value, otherwise returns the defaultValue </p>
     *
     * @param intent         intent to search in
     * @param keyValue       key to find in intent string
     * @param defaultValue   default value if the value isn't present
     * @return value
     */
    public static Integer getInt(final Intent intent, final String keyValue, final Integer defaultValue) {
        // An extra stored as a long or short is not converted. It gives the default.
        return intent == null ?  defaultValue : intent.getIntExtra(keyValue, defaultValue);
    }

    /**
     * See {@link #getLong(Intent, String, Long)}
     */
    public static Long getLong(Intent intent, final String keyValue) {
        return getLong(intent, keyValue, EmptyUtils.DEFAULT_LONG);
    }

    /**
     * <p> Checks the intent for a value, otherwise returns the defaultValue </p>
     *
     * @param intent         intent to search in
     * @param keyValue       key to find in intent string
     * @param defaultValue   default value if the value isn't present
     * @return value
     */
    public static Long getLong(final Intent intent, final String keyValue, final Long defaultValue) {
        // An int extra is not widened to long. It gives the default.
        return intent == null ?  defaultValue : intent.getLongExtra(keyValue, defaultValue);
    }

    /**
     * See {@link #getShort(Intent, String, Short)}
     */
    public static Short getShort(Intent intent, final String keyValue) {
        return getShort(intent, keyValue, EmptyUtils.DEFAULT_SHORT);
    }

    /**
     * <p> Checks the intent for a value, otherwise returns the defaultValue </p>
     *
     * @param intent         intent to search in
     * @param keyValue       key to find in intent string
     * @param defaultValue   default value if the value isn't present
     * @return value
     */
    public static Short getShort(final Intent intent, final String keyValue, final Short defaultValue) {
        // A short is returned only if the extra was stored as a short.
        return intent == null ?  defaultValue : intent.getShortExtra(keyValue, defaultValue);
    }

    /**
     * See {@link #getString(Intent, String, String)}
     */
    public static String getString(Intent intent, final String keyValue) {
        return getString(intent, keyValue, EmptyUtils.DEFAULT_STRING);
    }

    /**
     * <p> Checks the intent for a value, otherwise returns the defaultValue </p>
     *
     * @param intent         intent to search in
     * @param keyValue       key to find in intent string
     * @param defaultValue   default value if the value isn't present
     * @return value
     */
    public static String getString(final Intent intent, final String keyValue, final String defaultValue) {
        // Unlike the other readers this goes through BundleUtils. getExtras() returns null when
        // the intent has no extras, so that helper receives a null bundle in that case.
        return intent == null ? defaultValue : BundleUtils.getString(intent.getExtras(), keyValue, defaultValue);
    }
}
