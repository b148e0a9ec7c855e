// Stand-in for the ironSource mediation SDK (ad network): there is no integration to validate.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "ironSource stand-in: no adapters to validate");
    }
}
