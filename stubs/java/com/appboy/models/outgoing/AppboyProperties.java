// Stand-in for the Appboy SDK: properties attached to a logged event.
package com.appboy.models.outgoing;

import java.util.HashMap;
import java.util.Map;

public class AppboyProperties {
    private final Map<String, Object> properties = new HashMap<>();

    public AppboyProperties addProperty(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public Map<String, Object> asMap() {
        return new HashMap<>(properties);
    }
}
