// Stand-in for the Leanplum SDK variable cache: holds the defaults every Var registers, as a tree
// of HashMaps keyed by the dot-separated name parts. No server diffs ever arrive, so the values
// are the defaults.
package com.leanplum.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VarCache {
    private static final HashMap<String, Object> values = new HashMap<>();

    /**
     * Puts a default into the tree. A map default is merged with what its children already put
     * there, so a group variable's value holds its children's defaults too.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void registerDefault(String name, Object defaultValue) {
        String[] parts = getNameComponents(name);
        HashMap<String, Object> node = values;
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = node.get(parts[i]);
            if (!(child instanceof HashMap)) {
                child = new HashMap<String, Object>();
                node.put(parts[i], child);
            }
            node = (HashMap<String, Object>) child;
        }
        String last = parts[parts.length - 1];
        Object existing = node.get(last);
        if (defaultValue instanceof Map) {
            HashMap<String, Object> merged = existing instanceof HashMap
                    ? (HashMap<String, Object>) existing : new HashMap<String, Object>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) defaultValue).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (!merged.containsKey(key)) {
                    merged.put(key, copy(entry.getValue()));
                }
            }
            node.put(last, merged);
        } else if (existing == null) {
            node.put(last, copy(defaultValue));
        }
    }

    public static String[] getNameComponents(String name) {
        return name.split("\\.");
    }

    /**
     * Value at the given path; null when any part is missing.
     */
    public static synchronized Object getValue(Object... path) {
        Object node = values;
        for (Object key : path) {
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
        return copy(node);
    }

    /**
     * Server overrides of the defaults. Nothing is fetched, so the map is always empty.
     */
    public static synchronized Map<String, Object> getDiffs() {
        return new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                result.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return result;
        }
        if (value instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                result.add(copy(item));
            }
            return result;
        }
        return value;
    }
}
