/*
 * Returns an ArrayMap on API 19 and later, otherwise a HashMap; callers see only the Map
 * interface.
 */
package com.melbevo.garrolin.core.core.utils;

import android.os.Build;
import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {
    public static <K,V> Map<K,V> getMap() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? new ArrayMap<K, V>() : new HashMap<>();
    }
}
