// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): the errors an ad display reports.
package com.draratix.android.sdk.core;

public enum DraraTixErrors {
    NO_FILL, DISPLAY_ERROR, SDK_NOT_INITIALIZED
}
