// Stand-in for the SafeDK SDK monitor (not served by any registry): reads a field of an object by reflection, searching its superclasses.
package com.safedk.android.utils;

import java.lang.reflect.Field;

public class Utils {
    public static Object getReflectionFieldValue(Object target, String fieldName) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
