/*
 * Gates and records location access by the "com.tremorvideo" code, both through the platform
 * LocationManager and through the fused location provider of Google Play services. Each method
 * logs a debug line first and then asks LocationBridge.isLocationEnabled before it forwards the
 * call. Reads of the last known location are reported with LocationBridge.monitorLocationAccess,
 * using the provider name and the operation. Listener callbacks are reported without any gate.
 * When access is denied, methods return null or false, or do nothing, instead of throwing.
 */
package com.safedk.android.internal.partials;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.safedk.android.utils.Logger;

public class TremorVideoLocationBridge {

    // regular android location manager
    
    public static Location locationManagerGetLastKnownLocation(LocationManager targetInstance, String provider) {
        Logger.d("TremorVideoLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/TremorVideoLocationBridge;->locationManagerGetLastKnownLocation(Landroid/location/LocationManager;Ljava/lang/String;)Landroid/location/Location;");
        // Starts as null, so a denied call returns null, just as when no location is known.
        Location location = null;
        if(LocationBridge.isLocationEnabled("com.tremorvideo")) {
            // Access is recorded before the real read, so it is counted even if
            // getLastKnownLocation throws.
            LocationBridge.monitorLocationAccess("com.tremorvideo",provider,"getLastKnownLocation");
            location = targetInstance.getLastKnownLocation(provider);
        }
        return location;
    }

    public static boolean locationManagerIsProviderEnabled(LocationManager targetInstance, String provider) {
        Logger.d("TremorVideoLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/TremorVideoLocationBridge;->locationManagerIsProviderEnabled(Landroid/location/LocationManager;Ljava/lang/String;)Z");
        // A denied check reports the provider as disabled, so callers that test first will skip
        // asking for updates.
        if(LocationBridge.isLocationEnabled("com.tremorvideo")) {
            return targetInstance.isProviderEnabled(provider);
        }
        else {
            return false;
        }
    }

    /**
     * This is not gated and only records the update. The location must be non-null, since its
     * provider is read twice.
     */
    public static void locationListenerOnLocationChanged(Location location) {
        Logger.d("TremorVideoLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/TremorVideoLocationBridge;->locationListenerOnLocationChanged(Landroid/location/Location;)V");
        Logger.d("SafeDKLocation", "onLocationChanged (regular): "+ location.getProvider());
        LocationBridge.monitorLocationAccess("com.tremorvideo",location.getProvider(),"onLocationChanged");
    }

    public static void locationManagerRequestLocationUpdates(LocationManager targetInstance, String provider, long minTime, float minDistance,
                                                             LocationListener listener){
        Logger.d("TremorVideoLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/TremorVideoLocationBridge;->locationManagerRequestLocationUpdates(Landroid/location/LocationManager;Ljava/lang/String;JFLandroid/location/LocationListener;)V");
        // When denied, the request is dropped with no error, so the listener is simply never
        // called.
        if(LocationBridge.isLocationEnabled("com.tremorvideo")){
            targetInstance.requestLocationUpdates(provider,minTime,minDistance,listener);
        }
    }

    // google play location SDK
    
    public static Location gmsLocationGetLastLocation(FusedLocationProviderApi targetInstance, GoogleApiClient googleApiClient) {
        Logger.d("TremorVideoLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/TremorVideoLocationBridge;->gmsLocationGetLastLocation(Lcom/google/android/gms/location/FusedLocationProviderApi;Lcom/google/android/gms/common/api/GoogleApiClient;)Landroid/location/Location;");
        // As in the LocationManager path, null stands for both denied access and no known
        // location.
        Location location = null;
        if(LocationBridge.isLocationEnabled("com.tremorvideo")) {
            // The fused API takes no provider argument, so the fixed label "fused" is recorded in
            // its place.
            LocationBridge.monitorLocationAccess("com.tremorvideo","fused","getLastLocation");
            location = targetInstance.getLastLocation(googleApiClient);
        }
        return location;
    }


}
