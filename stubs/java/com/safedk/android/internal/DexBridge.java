// Stand-in for the SafeDK SDK monitor (not served by any registry): the per-SDK switch; no remote configuration turns an SDK off here, so every SDK is enabled.
package com.safedk.android.internal;

import com.safedk.android.analytics.StartTimeStats;

public class DexBridge {
    public static boolean isSDKEnabled(String sdkPackage) {
        return true;
    }

    /** Takes "package|signature", starts its measure and tells whether the SDK is enabled. */
    public static boolean startMeasureIfSDKEnabled(String packageAndSignature) {
        int bar = packageAndSignature.indexOf('|');
        String sdkPackage = bar < 0 ? packageAndSignature : packageAndSignature.substring(0, bar);
        if (!isSDKEnabled(sdkPackage)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(sdkPackage, packageAndSignature.substring(bar + 1));
        return true;
    }

    /** A new instance of the class a type descriptor such as "Landroid/os/Bundle;" names, or null. */
    public static Object generateEmptyObject(String descriptor) {
        if (!descriptor.startsWith("L") || !descriptor.endsWith(";")) {
            return null;
        }
        try {
            return Class.forName(descriptor.substring(1, descriptor.length() - 1).replace('/', '.'))
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
