// Stand-in for the InMobi SDK (ad network, app-facing API): initialization keeps the property id only.
package com.inmobi.commons;

import android.app.Activity;

public class InMobi {
    private static String propertyId;

    public static void initialize(Activity activity, String id) { propertyId = id; }
    public static String getPropertyId() { return propertyId; }
}
