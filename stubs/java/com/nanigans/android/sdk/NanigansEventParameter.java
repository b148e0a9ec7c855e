// Stand-in for the Nanigans SDK: a named event parameter.
package com.nanigans.android.sdk;

public class NanigansEventParameter {
    final String name;
    final Object[] values;

    public NanigansEventParameter(String name, Object... values) {
        this.name = name;
        this.values = values;
    }
}
