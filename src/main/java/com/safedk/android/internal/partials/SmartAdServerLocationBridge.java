package com.safedk.android.internal.partials;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.safedk.android.utils.Logger;

/**
 * This class is in charge of all instrumentations related to getting location from unnecessary ad networks.
 */
public class SmartAdServerLocationBridge {

    private static final String SMART_AD_SERVER_LOCATION_PACKAGE = "com.smartadserver.android.library";

    /**
     * By com.google.android.gms.location.FusedLocationProviderApi.getLastLocation(GoogleApiClient)
     *
     * @param fusedLocationProviderApi the object where the method is performed
     * @param googleApiClient the original argument to the method
     * @return the user last fetched location, or null if location is disabled
     */
    public static Location gmsLocationGetLastLocation(FusedLocationProviderApi fusedLocationProviderApi, GoogleApiClient googleApiClient) {
        Logger.d("SmartAdServerLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/SmartAdServerLocationBridge;->gmsLocationGetLastLocation(Lcom/google/android/gms/location/FusedLocationProviderApi;Lcom/google/android/gms/common/api/GoogleApiClient;)Landroid/location/Location;");

        // Null when location is disabled. That matches what getLastLocation returns when no fix is
        // known, so callers need no extra branch.
        Location res = null;
        if (LocationBridge.isLocationEnabled(SMART_AD_SERVER_LOCATION_PACKAGE)) {
            // Access is recorded before the fetch and only when it is allowed, so denied calls are
            // never reported.
            LocationBridge.monitorLocationAccess(SMART_AD_SERVER_LOCATION_PACKAGE, "fused", "getLastLocation");
            res = fusedLocationProviderApi.getLastLocation(googleApiClient);
        }

        return res;
    }

}
