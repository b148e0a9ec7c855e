// Stand-in for the Leanplum SDK variable: registers its default in the local VarCache and answers
// with it (no server values are fetched).
package com.leanplum;

import com.leanplum.internal.VarCache;

import java.util.List;
import java.util.Map;

public class Var<T> {
    private final String name;
    private final T defaultValue;
    private final boolean isFile;

    private Var(String name, T defaultValue, boolean isFile) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.isFile = isFile;
        VarCache.registerDefault(name, defaultValue);
    }

    public static <T> Var<T> define(String name, T defaultValue) {
        return new Var<>(name, defaultValue, false);
    }

    public static Var<String> defineFile(String name, String defaultFilename) {
        return new Var<>(name, defaultFilename, true);
    }

    public String name() {
        return name;
    }

    public T defaultValue() {
        return defaultValue;
    }

    public boolean isFile() {
        return isFile;
    }

    @SuppressWarnings("unchecked")
    public T value() {
        Object value = VarCache.getValue((Object[]) VarCache.getNameComponents(name));
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Number && value instanceof Number) {
            return (T) convertNumber((Number) value, defaultValue.getClass());
        }
        if (defaultValue != null && !defaultValue.getClass().isInstance(value)
                && !(defaultValue instanceof Map && value instanceof Map)
                && !(defaultValue instanceof List && value instanceof List)) {
            return defaultValue;
        }
        return (T) value;
    }

    /**
     * Walks into the value by map keys or list indexes; null when a step is missing.
     */
    public Object objectForKeyPath(Object... keys) {
        Object node = value();
        for (Object key : keys) {
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(String.valueOf(key));
            } else if (node instanceof List && key instanceof Number) {
                List<?> list = (List<?>) node;
                int index = ((Number) key).intValue();
                node = index >= 0 && index < list.size() ? list.get(index) : null;
            } else {
                return null;
            }
        }
        return node;
    }

    private static Number convertNumber(Number value, Class<?> type) {
        if (type == Integer.class) return value.intValue();
        if (type == Long.class) return value.longValue();
        if (type == Float.class) return value.floatValue();
        if (type == Double.class) return value.doubleValue();
        if (type == Short.class) return value.shortValue();
        if (type == Byte.class) return value.byteValue();
        return value;
    }

    @Override
    public String toString() {
        return "Var(" + name + ")=" + value();
    }
}
