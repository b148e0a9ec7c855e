// Stand-in for the InMobi SDK internals (not served by any registry): JSON helpers.
package com.inmobi.commons.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InternalSDKUtil {
    /** The object as a map; nested objects become maps too. */
    public static Map<String, Object> JSONToMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? JSONToMap((JSONObject) value) : value == JSONObject.NULL ? null : value);
        }
        return map;
    }
}
