// Stand-in for the SafeDK SDK monitor (not served by any registry): times the measured SDK calls and logs each duration.
package com.safedk.android.analytics;

import android.os.SystemClock;
import com.safedk.android.utils.Logger;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StartTimeStats {
    private static final StartTimeStats INSTANCE = new StartTimeStats();
    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public void startMeasure(String sdkPackage, String signature) {
        starts.put(signature, SystemClock.elapsedRealtime());
    }

    public void stopMeasure(String signature) {
        Long start = starts.remove(signature);
        if (start != null) {
            Logger.d("SafeDK: " + signature + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
