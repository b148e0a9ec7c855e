// Stand-in for App Center: a set of custom properties.
package com.microsoft.appcenter;

import java.util.HashMap;
import java.util.Map;

public class CustomProperties {
    final Map<String, Object> properties = new HashMap<>();

    public CustomProperties set(String key, String value) {
        properties.put(key, value);
        return this;
    }
}
