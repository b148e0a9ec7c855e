// Stand-in for the SafeDK SDK monitor (not served by any registry): calls that SafeDK routes through itself; each does the plain call.
package com.safedk.android.internal.special;

import java.util.Hashtable;

public class SpecialsBridge {
    public static Object hashtableGet(Hashtable table, Object key) {
        return table.get(key);
    }

    @SuppressWarnings("unchecked")
    public static Object hashtablePut(Hashtable table, Object key, Object value) {
        return table.put(key, value);
    }

    /** builder.addScope(scope), found by reflection so that no Play services type is named here. */
    @SuppressWarnings("unchecked")
    public static <T> T googleApiClientBuilder_addScope(T builder, Object scope) {
        try {
            for (java.lang.reflect.Method method : builder.getClass().getMethods()) {
                if (method.getName().equals("addScope") && method.getParameterCount() == 1) {
                    return (T) method.invoke(builder, scope);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No addScope on " + builder.getClass());
    }
}
