// Stand-in for the SafeDK SDK monitor (not served by any registry): starts TapResearch's threads and reports them.
package com.safedk.android.internal.partials;

public class TapResearchThreadBridge {
    public static void threadStart(Thread thread) {
        ThreadBridge.sendThreadReport("com.fenlania");
        thread.start();
    }
}
