// Stand-in for Unity Ads (ad network): metadata is kept in memory; commit() sends nothing.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> committed = new HashMap<>();

    public MetaData(Context context) { }

    public boolean set(String key, Object value) { values.put(key, value); return true; }
    public Object get(String key) { return committed.get(key); }
    public void commit() { committed.putAll(values); }
}
