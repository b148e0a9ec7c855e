package com.selnotix.tracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class Utils {

    /**
     * Copies the top-level keys into a new object, so later changes to the caller's object do not
     * reach a queued event. Nested objects and arrays are shared.
     */
    static JSONObject cloneJSONObject(final JSONObject obj) {
        if (obj == null) {
            return null;
        }
        JSONObject clone = new JSONObject();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                clone.put(key, obj.opt(key));
            } catch (JSONException e) {
                EventTrackerLog.getLogger().e("Utils", e.toString());
            }
        }
        return clone;
    }
}
