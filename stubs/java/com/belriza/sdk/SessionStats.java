// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): the metrics of one session.
package com.belriza.sdk;

import java.util.HashMap;
import java.util.Map;

public class SessionStats {
    private final Map<String, Object> stats = new HashMap<>();

    public void put(String key, Object value) {
        stats.put(key, value);
    }

    public Map<String, Object> getStats() {
        return stats;
    }
}
