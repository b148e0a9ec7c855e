// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): shared checks.
package com.draratix.mediate;

import android.os.Looper;

public class HyprUtilities {
    private static final HyprUtilities INSTANCE = new HyprUtilities();

    public static HyprUtilities getInstance() {
        return INSTANCE;
    }

    /** The mediation runs on the main thread only. */
    public void assertMyLooperIsMainLooper() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("HyprMediate must be called on the main thread");
        }
    }
}
