/*
 * Returns the device's last known location, preferring GPS over network. The first non-null result
 * is cached in a static field for the life of the process, and later calls return it without
 * asking LocationManager again. Without the location permissions it returns null.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {

    private static final String TAG = "LocationUtils";

    private static Location mLastKnownLocation = null;
    @SuppressWarnings("MissingPermission")
    public static Location getLastKnownLocation(Context context){

        if(mLastKnownLocation != null){
            return mLastKnownLocation;
        }

        if(!PermissionUtils.checkSelfPermission(context, PermissionUtils.Permission.ACCESS_COARSE_LOCATION,
                PermissionUtils.Permission.ACCESS_FINE_LOCATION)){
            // The cache is still null at this point, so this returns null.
            return mLastKnownLocation;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        
        Location networkLocation = null, gpsLocation = null;
        gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if( gpsLocation != null){
            mLastKnownLocation = gpsLocation;
            return gpsLocation;
        }

        networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if( networkLocation != null){
            mLastKnownLocation = networkLocation;
            return networkLocation;
        }


        return mLastKnownLocation; //null
    }
}
