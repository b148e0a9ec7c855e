package com.safedk.android.internal.partials;

import android.location.Location;
import android.location.LocationManager;

import com.safedk.android.utils.Logger;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps location access
 * so that location can be blocked and monitored per library/SDK.
 */
public class MoLOGIQLocationBridge {
    /**
     * Returns null when access is disabled, the same as when no location is known. Access is
     * recorded only when allowed, and before the lookup.
     */
    public static Location locationManagerGetLastKnownLocation(LocationManager targetInstance, String provider) {
        Logger.d("MoLOGIQLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/MoLOGIQLocationBridge;->locationManagerGetLastKnownLocation(Landroid/location/LocationManager;Ljava/lang/String;)Landroid/location/Location;");

        Location location = null;
        if (LocationBridge.isLocationEnabled("com.mologiq.analytics")) {
            LocationBridge.monitorLocationAccess("com.mologiq.analytics", provider, "getLastKnownLocation");
            location = targetInstance.getLastKnownLocation(provider);
        }

        return location;
    }
}
