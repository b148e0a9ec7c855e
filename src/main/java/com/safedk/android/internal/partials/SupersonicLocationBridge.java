package com.safedk.android.internal.partials;

import android.location.Location;
import android.location.LocationManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is in charge of all instrumentations related to getting location from supersonic.
 */
public class SupersonicLocationBridge {

    /**
     * By android.location.LocationManager.getAllProviders()
     *
     * @param locationManager the object where the method is performed
     * @return empty list if location is disabled
     */
    public static List<String> locationManagerGetAllProviders(LocationManager locationManager) {
        Logger.d("SupersonicLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/SupersonicLocationBridge;->locationManagerGetAllProviders(Landroid/location/LocationManager;)Ljava/util/List;");

        // When location is disabled, the result is a fresh empty list, so any loop over providers
        // finds none. When it is enabled, the platform's own list is returned instead.
        List<String> res = new ArrayList<>();
        if (LocationBridge.isLocationEnabled("com.lanrania")) {
            res = locationManager.getAllProviders();
        }

        return res;
    }

    /**
     * By android.location.LocationManager.getLastKnownLocation(String)
     *
     * @param locationManager the object where the method is performed
     * @param provider the original argument to the method
     * @return null if location is disabled
     */
    public static Location locationManagerGetLastKnownLocation(LocationManager locationManager, String provider) {
        Logger.d("SupersonicLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/SupersonicLocationBridge;->locationManagerGetLastKnownLocation(Landroid/location/LocationManager;Ljava/lang/String;)Landroid/location/Location;");

        // Null when location is disabled. That is the same value getLastKnownLocation gives when
        // no location is known.
        Location res = null;
        if (LocationBridge.isLocationEnabled("com.lanrania")) {
            // The caller's provider name is recorded as given, before the lookup, and only when
            // access is allowed.
            LocationBridge.monitorLocationAccess("com.lanrania", provider, "getLastKnownLocation");
            res = locationManager.getLastKnownLocation(provider);
        }

        return res;
    }

}
