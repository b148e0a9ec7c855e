// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): the device type and orientations the campaign creatives are keyed by.
package com.belriza.sdk;

import android.content.res.Resources;

public class Config {
    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }

    public enum DeviceType {
        PHONE, TABLET
    }

    /** A tablet has a smallest width of 600dp or more. */
    public static DeviceType getDeviceType() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 ? DeviceType.TABLET : DeviceType.PHONE;
    }
}
