// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the main-thread handler the SDK posts callbacks on.
package com.valtator.internal;

import android.os.Handler;
import android.os.Looper;

public class NimbusTaskManager {
    private static Handler main;

    public static synchronized Handler getMain() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }
}
