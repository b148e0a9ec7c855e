/*
 * Gates a fused-provider last-location lookup on LocationBridge.isLocationEnabled for
 * "com.vungle". When the check passes, the access is recorded through monitorLocationAccess before
 * the provider is queried; otherwise null is returned and the provider is never touched.
 */
package com.safedk.android.internal.partials;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.safedk.android.utils.Logger;

public class VungleLocationBridge {
    public static Location gmsLocationGetLastLocation(FusedLocationProviderApi fusedLocationProviderApi, GoogleApiClient googleApiClient) {
        Logger.d("VungleLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/VungleLocationBridge;->gmsLocationGetLastLocation(Lcom/google/android/gms/location/FusedLocationProviderApi;Lcom/google/android/gms/common/api/GoogleApiClient;)Landroid/location/Location;");
        // Stays null when the check fails, so callers must already handle a null location.
        Location location = null;
        if (LocationBridge.isLocationEnabled("com.vungle")) {
            LocationBridge.monitorLocationAccess("com.vungle", "fused", "getLastLocation");
            location = fusedLocationProviderApi.getLastLocation(googleApiClient);
        }
        return location;
    }
}
