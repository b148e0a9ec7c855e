// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): the SDK build facts.
package com.draratix.android.sdk.utility;

public class DraraTixProperties {
    public static int getBuildNumber() {
        return 0;
    }
}
