// Stand-in for the SafeDK SDK monitor (not served by any registry): the SafeDK singleton, which only hands out the application context here.
package com.safedk.android;

import android.content.Context;

public class SafeDK {
    private static final SafeDK INSTANCE = new SafeDK();

    public static SafeDK getInstance() {
        return INSTANCE;
    }

    /** The running application, as the process's ActivityThread knows it. */
    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }
}
