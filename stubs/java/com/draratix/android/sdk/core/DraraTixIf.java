// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): the SDK callbacks.
package com.draratix.android.sdk.core;

public interface DraraTixIf {
    interface DraraTixInitializationListener {
        void initializationComplete();

        void initializationFailed();
    }
}
