package com.melbevo.garrolin.core.core.utils;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Defaults for absent values, and null-or-empty checks, so that callers don't repeat the same
 * null checks.
 */
public class EmptyUtils {
    public static final String DEFAULT_STRING = "";
    public static final int DEFAULT_INTEGER = 0;
    public static final long DEFAULT_LONG = 0L;
    public static final short DEFAULT_SHORT = 0;
    public static final byte DEFAULT_BYTE = 0;
    public static final float DEFAULT_FLOAT = 0f;
    public static final double DEFAULT_DOUBLE = 0d;
    public static final boolean DEFAULT_BOOLEAN = false;
    public static final char DEFAULT_CHARACTER = '\u0000';

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isQueueEmpty(Queue<?> queue) {
        return queue == null || queue.isEmpty();
    }

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * A bundle with no keys counts as empty.
     */
    public static boolean isBundleEmpty(Bundle bundle) {
        return bundle == null || bundle.isEmpty();
    }

    /**
     * Null becomes DEFAULT_STRING; any other value is returned as it is.
     */
    public static String convertNullToString(String value) {
        return value == null ? DEFAULT_STRING : value;
    }
}
