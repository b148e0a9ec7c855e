// Stand-in for the Appnext SDK (ad network).
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
