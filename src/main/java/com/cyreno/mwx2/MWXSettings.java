/*
 * Process-wide static settings for the ad SDK, read and written through static getters and
 * setters. The location setting starts disabled, precision starts at 6 and prefetch starts off;
 * each setter replaces the value for the whole process.
 */
package com.cyreno.mwx2;

import android.content.Context;

final public class MWXSettings {
    final public static String SDK_VERSION = "7.0.1.7";
    final public static String API_VERSION = "6";
     
    final private static int DEFAULT_LOCATION_PRECISION = 6;
    
    private static LocationSetting LOCATION_SETTING = LocationSetting.DISABLED;
    private static int LOCATION_PRECISION = DEFAULT_LOCATION_PRECISION;
    private static boolean PREFETCH = false;
      
    /**
     * Public and mutable, with no accessor; it is null until some caller assigns it.
     */
    public static Context context = null;
    
    private MWXSettings() {
    }

    public static LocationSetting getLocationSetting() { return LOCATION_SETTING; }
    public static void setLocationSetting(LocationSetting locationSetting) { LOCATION_SETTING = locationSetting; }

    public static int getLocationPrecision() { return LOCATION_PRECISION;  }
    public static void setLocationPrecision(int locationSetting) { LOCATION_PRECISION = locationSetting; }

    public static boolean getPrefetch() { return PREFETCH;  }
    public static void setPrefetch(boolean prefetch) { PREFETCH = prefetch; }
}
