/*
 * Wraps a JSON object so that reads never throw. Each typed getter first looks in an optional
 * override map, then falls back to the wrapped object, and turns a missing key or a wrong type
 * into null or a caller-supplied default. The nullable getters (getString, getBoolean, getLong,
 * getInt) do the work, and their primitive overloads only replace a null with the default. Nested
 * objects come back wrapped again, while arrays and keys are handed out from the underlying object
 * directly.
 */
package com.belriza.util;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps {@link JSONObject} to provide helper methods and overrides.
 */
public class JSONWrapper {

  protected static final String TAG = JSONWrapper.class.getSimpleName();

  /**
   * Never null after construction, because a null argument is replaced with an empty object, so
   * the getters can call has() without checking.
   */
  private JSONObject mObject;

  /**
   * Stays null until setOverrides is called, and while it is null every lookup falls through to
   * the JSON data.
   */
  private Map<String, Object> mOverrides;

  /**
   * Create wrapper.
   *
   * @param obj the {@link JSONObject}
   */
  public JSONWrapper(JSONObject obj) {
    mObject = obj;
    if (mObject == null) {
      mObject = new JSONObject();
    }
  }

  /**
   * Get a value override for key.
   *
   * @param key the key
   *
   * @return the value
   */
  protected Object getOverride(String key) {
    return mOverrides != null ? mOverrides.get(key) : null;
  }

  /**
   * An override wins only if it is an instance of the getter's own type; e.g. an Integer override
   * for "count" is ignored by getLong("count"), which then reads the JSON value. A value the JSON
   * library cannot return as the requested type yields null instead of an exception.
   */
  public String getString(String key) {
    String string = null;
    Object override = getOverride(key);
    if (override != null && override instanceof String) {
      return (String) override;
    } else if (mObject.has(key)) {
      try {
        string = mObject.getString(key);
      } catch (JSONException ignored) {
      }
    }
    return string;
  }

  public Boolean getBoolean(String key) {
    Boolean value = null;
    Object override = getOverride(key);
    if (override != null && override instanceof Boolean) {
      return ((Boolean) override).booleanValue();
    } else if (mObject.has(key)) {
      try {
        value = mObject.getBoolean(key);
      } catch (JSONException ignored) {
      }
    }
    return value;
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    Boolean value = getBoolean(key);
    return value != null ? value : defaultValue;
  }

  public Long getLong(String key) {
    Long l = null;
    Object override = getOverride(key);
    if (override != null && override instanceof Long) {
      return (Long) override;
    } else if (mObject.has(key)) {
      try {
        l = mObject.getLong(key);
      } catch (JSONException ignored) {
      }
    }
    return l;
  }

  public long getLong(String key, long defaultValue) {
    Long value = getLong(key);
    return value != null ? value : defaultValue;
  }

  public Integer getInt(String key) {
    Integer i = null;
    Object override = getOverride(key);
    if (override != null && override instanceof Integer) {
      return (Integer) override;
    } else if (mObject.has(key)) {
      try {
        i = mObject.getInt(key);
      } catch (JSONException ignored) {
      }
    }
    return i;
  }

  public int getInt(String key, int defaultValue) {
    Integer value = getInt(key);
    return value != null ? value : defaultValue;
  }

  /**
   * Unlike the other getters this one has no nullable form: d starts at the default and is
   * replaced only by a Double override or a successful JSON read.
   */
  public double getDouble(String key, double defaultValue) {
    Double d = defaultValue;
    Object override = getOverride(key);
    if (override != null && override instanceof Double) {
      return (Double) override;
    } else if (mObject.has(key)) {
      try {
        d = mObject.getDouble(key);
      } catch (JSONException ignored) {
      }
    }
    return d;
  }

  /**
   * Overrides are not consulted here. A missing key or a non-object value makes the JSON call
   * throw, which ends in a null return, and the returned wrapper starts with no overrides of its
   * own.
   */
  public JSONWrapper getObject(String key) {
    JSONObject jsonObject = null;
    try {
      jsonObject = mObject.getJSONObject(key);
      if (jsonObject != null) {
        return new JSONWrapper(jsonObject);
      }
    } catch (JSONException ignored) {
    }
    return null;
  }

  public JSONArray getJSONArray(String key) {
    JSONArray jsonArray = null;
    try {
      jsonArray = mObject.getJSONArray(key);
    } catch (JSONException ignored) {
    }
    return jsonArray;
  }

  /**
   * Keeps the caller's map itself rather than a copy, so later changes to that map show up in
   * later getter calls.
   */
  public void setOverrides(Map<String, Object> overrides) {
    mOverrides = overrides;
  }

  @Override
  public String toString() {
    return mObject.toString();
  }

  public Iterator<String> keys() {
    return mObject.keys();
  }
}
