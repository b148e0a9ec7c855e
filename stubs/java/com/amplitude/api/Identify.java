// Stand-in for the Amplitude SDK: a batch of user-property operations.
package com.amplitude.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class Identify {
    final Map<String, Map<String, Object>> operations = new LinkedHashMap<>();

    /**
     * Amplitude ignores a property already used in the same Identify; this stub overwrites it and
     * lets it sit under several operations.
     */
    private Identify op(String operation, String property, Object value) {
        Map<String, Object> properties = operations.get(operation);
        if (properties == null) {
            properties = new LinkedHashMap<>();
            operations.put(operation, properties);
        }
        properties.put(property, value);
        return this;
    }

    public Identify set(String property, String value) {
        return op("$set", property, value);
    }

    public Identify setOnce(String property, String value) {
        return op("$setOnce", property, value);
    }

    public Identify unset(String property) {
        return op("$unset", property, "-");
    }

    public Identify add(String property, String value) {
        return op("$add", property, value);
    }

    public Identify append(String property, String value) {
        return op("$append", property, value);
    }

    public Identify prepend(String property, String value) {
        return op("$prepend", property, value);
    }
}
