package com.safedk.android.internal.partials;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method checks LocationBridge.isLocationEnabled("com.admarvel") before the LocationManager
 * call. When blocked, it returns what the platform gives when nothing is available (an empty list
 * or null), so callers need no extra branch.
 */
public class OperaMediaworksAdLocationBridge {

   private static final String TAG = "SafeDKLocation";

    /**
     * This method hides location access by "com.admarvel" library usage.
     * It intercepts calls to LocationManager#getAllProviders() and
     * OM Ads library will receive an empty list when access is blocked.
     * @param targetInstance LocationManager object.
     * @return A list of providers, empty if access is blocked.
     */
    public static List<String> locationManagerGetAllProviders(final LocationManager targetInstance) {
        // The log line runs before the check, so every intercepted call is logged, whether allowed
        // or blocked.
        Logger.d("OperaMediaworksAdLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/OperaMediaworksAdLocationBridge;->locationManagerGetAllProviders(Landroid/location/LocationManager;)Ljava/util/List;");

       // Each blocked call gets a new ArrayList, so a caller that modifies the list shares no
       // state with other calls.
       return LocationBridge.isLocationEnabled("com.admarvel") ? targetInstance.getAllProviders() : new ArrayList<String>();
    }

    /**
     * This method hides location access by "com.admarvel" library usage.
     * It intercepts calls to LocationManager#getLastKnownLocation() and
     * and OM Ads library will receive null when access is blocked.
     *
     * @param targetInstance LocationManager object.
     * @param provider Name of provider.
     * @return Last known location, null if blocked.
     */
    public static Location locationManagerGetLastKnownLocation(final LocationManager targetInstance, final String provider) {
        Logger.d("OperaMediaworksAdLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/OperaMediaworksAdLocationBridge;->locationManagerGetLastKnownLocation(Landroid/location/LocationManager;Ljava/lang/String;)Landroid/location/Location;");
        // Starting at null makes a blocked call return the same value the platform returns when no
        // location is cached.
        Location lastKnowLocation = null;

        // Usage is reported only on the allowed path, so a blocked call leaves no access record.
        if(LocationBridge.isLocationEnabled("com.admarvel")) {
            // report usage
            LocationBridge.monitorLocationAccess("com.admarvel",provider,"getLastKnownLocation");
            // call original
            lastKnowLocation = targetInstance.getLastKnownLocation(provider);
        }

        return lastKnowLocation;
    }


    /**
     * This method hides location access by "com.admarvel" library usage.
     * It intercepts calls to LocationManager#getProvider() and
     * and OM Ads library will receive null when access is blocked.
     *
     * @param targetInstance LocationManager object.
     * @return Location provider, null if blocked.
     */
    public static LocationProvider locationManagerGetProvider(final LocationManager targetInstance, String name) {
        Logger.d("OperaMediaworksAdLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/OperaMediaworksAdLocationBridge;->locationManagerGetProvider(Landroid/location/LocationManager;Ljava/lang/String;)Landroid/location/LocationProvider;");

       // When blocked, the name is ignored and null is returned, the same as for an unknown
       // provider.
       return LocationBridge.isLocationEnabled("com.admarvel") ? targetInstance.getProvider(name) : null;
    }

    /**
     * This method hides location access by "com.admarvel" library usage.
     * It intercepts calls to LocationManager#getProviders() and
     * OM Ads library will receive an empty list when access is blocked.
     * @param targetInstance LocationManager object.
     * @param enabledOnly indicates if only enabled providers are needed.
     * @return A list of providers, empty if access is blocked.
     */
    public static List<String> locationManagerGetProviders(final LocationManager targetInstance, boolean enabledOnly) {
        Logger.d("OperaMediaworksAdLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/OperaMediaworksAdLocationBridge;->locationManagerGetProviders(Landroid/location/LocationManager;Z)Ljava/util/List;");

       // When blocked, enabledOnly has no effect: both variants return an empty list.
       return LocationBridge.isLocationEnabled("com.admarvel") ? targetInstance.getProviders(enabledOnly) : new ArrayList<String>();
    }


    /**
     * This method doesn't block access to location by "com.admarvel".
     * It simply monitors location access from within its classes.
     * @param location - an Android Location object.
     */
    public static void locationListenerOnLocationChanged(Location location) {
        Logger.d("OperaMediaworksAdLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/OperaMediaworksAdLocationBridge;->locationListenerOnLocationChanged(Landroid/location/Location;)V");
        // This method never blocks, because the update has already been delivered; it only records
        // the provider. location must be non-null, since getProvider() is called on it.
        Logger.d(TAG,"onLocationChanged (regular): "+location.getProvider());
        LocationBridge.monitorLocationAccess("com.admarvel",location.getProvider(),"onLocationChanged");
    }


    /**
     * This method hides location access by "com.admarvel" library usage.
     * It intercepts calls to LocationManager#requestLocationUpdates() and
     * the listener is not registered if access is denied.
     * @param targetInstance - an Android LocationManager object.
     * @param provider - location provider, i.e. Network, GPS or Passive.
     * @param minTime Minimum time interval between location updates.
     * @param minDistance Minimum distance between location updates.
     * @param listener LocationListener callback for updates.
     */
    public static void locationManagerRequestLocationUpdates(final LocationManager targetInstance,
                                                             final String provider,final long minTime,
                                                             final float minDistance,final LocationListener listener) {
        Logger.d("OperaMediaworksAdLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/OperaMediaworksAdLocationBridge;->locationManagerRequestLocationUpdates(Landroid/location/LocationManager;Ljava/lang/String;JFLandroid/location/LocationListener;)V");

        // When blocked, the listener is never registered, so it receives no location callbacks.
        if (LocationBridge.isLocationEnabled("com.admarvel")) {
            targetInstance.requestLocationUpdates(provider,minTime,minDistance,listener);
        }

    }

}
