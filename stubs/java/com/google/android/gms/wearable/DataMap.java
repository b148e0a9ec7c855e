// Stand-in for the Wear data layer: typed key-value data of an item.
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only strings and ints here, while the library DataMap also stores other types.
 */
public class DataMap {
    private final Map<String, Object> values = new HashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }
}
