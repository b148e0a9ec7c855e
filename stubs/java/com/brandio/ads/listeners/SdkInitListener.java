// Stand-in for the display.io SDK (ad network).
package com.brandio.ads.listeners;

import com.brandio.ads.exceptions.DIOError;

public interface SdkInitListener {
    void onInit();
    void onInitError(DIOError error);
}
