package com.melbevo.garrolin.core.core.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A HashMap with chainable put-if-absent helpers and utilities for comparing maps.
 **/
public class HashMapUtils extends HashMap<String, Object> {

    /**
     * Add the key if the parameter is not present
     *
     * @param key - The key of the hashMap
     * @param value - The value of the hashMap
     * @return - returns the current hashmap
     */
    public HashMapUtils add(String key, Object value) {
        // First value wins: later add calls for the same key are ignored, e.g. add("a",
        // 1).add("a", 2) leaves a=1.
        if (!this.containsKey(key)) {
            this.put(key, value);
        }
        return this;
    }

    /**
     * Add the key and check if the parameter is not present and not null
     *
     * @param key - The key of the hashMap
     * @param value - The value of the hashMap
     * @return - returns the current hashmap
     */
    public HashMapUtils addIfNotNull(String key, Object value) {
        // A null value is skipped and does not reserve the key, so a later add with a real value
        // still goes in.
        if (!this.containsKey(key) && value != null) {
            this.put(key, value);
        }
        return this;
    }

    /**
     * Compares by the new map's keys, so changed and added keys are reported but removed keys are
     * not.
     */
    public static Map<String, ChangedObject> getChangedObjectMap(Map<String, Object> oldVariables, Map<String,
        Object> newVariables) {
        return getChangedObjectMap(oldVariables, newVariables, false);
    }

    public static Map<String, ChangedObject> getChangedObjectMap(Map<String, Object> oldVariables, Map<String,
        Object> newVariables, boolean checkRemovedKeys) {
        Map<String, ChangedObject> changedObjects = new HashMap<>();
        // Returns an empty map when either input is null, when the old map is empty (a first
        // snapshot reports nothing), or when both maps are equal.
        if (oldVariables != null && newVariables != null) {
            if (oldVariables.size() != 0 && !oldVariables.equals(newVariables)) {
                // Old keys are walked here: changed and removed keys are reported, with current
                // null for removed keys. Added keys are ignored.
                if (checkRemovedKeys) {
                    for (String key : oldVariables.keySet()) {
                        if (newVariables.containsKey(key)) {
                            Object oldObject = oldVariables.get(key);
                            Object newObject = newVariables.get(key);
                            // Equality uses equals on the new value, so Integer 1 against Long 1
                            // counts as a change.
                            if (!Objects.equals(newObject, oldObject)) {
                                ChangedObject changedObject = new ChangedObject(oldObject, newObject);
                                changedObjects.put(key, changedObject);
                            }
                        } else {
                            changedObjects.put(key, new ChangedObject(oldVariables.get(key), null));
                        }
                    }
                } else {
                    // New keys are walked here: changed and added keys are reported, with previous
                    // null for added keys. Removed keys are ignored.
                    for (String key : newVariables.keySet()) {
                        if (oldVariables.containsKey(key)) {
                            Object oldObject = oldVariables.get(key);
                            Object newObject = newVariables.get(key);
                            if (!Objects.equals(newObject, oldObject)) {
                                ChangedObject changedObject = new ChangedObject(oldObject, newObject);
                                changedObjects.put(key, changedObject);
                            }
                        } else {
                            changedObjects.put(key, new ChangedObject(null, newVariables.get(key)));
                        }
                    }
                }
            }
        }
        return changedObjects;
    }

    /**
     * This will spit out only things that are changed.
     * @param changedObjectMap Map from getChangedObjectMap
     * @return map of keys to "previous->current" strings
     */
    public static Map<String, Object> getChangedValuesMap(Map<String, ChangedObject> changedObjectMap) {
        // Example: {"a": ChangedObject(1, 2)} becomes {"a": "1->2"}.
        Map<String, Object> changedObjects = new HashMap<>();
        for (String key : changedObjectMap.keySet()) {
            changedObjects.put(key, changedObjectMap.get(key).toString());
        }
        return changedObjects;
    }

    public static class ChangedObject {
        private Object previousValue;
        private Object currentValue;

        ChangedObject(Object oldValue, Object newValue) {
            this.previousValue = oldValue;
            this.currentValue = newValue;
        }

        public Object getValue() {
            return currentValue;
        }

        public Object getPreviousValue() {
            return previousValue;
        }

        @Override
        public String toString() {
            // Nulls print as "null", so a removed key shows as "5->null".
            return "" + previousValue + "->" + currentValue;
        }
    }
}
