/*
 * Gates and monitors location use under the "com.appboy" key. Provider lookup and update requests
 * run only when LocationBridge.isLocationEnabled allows them; otherwise they return an empty
 * string or do nothing. The listener hook never blocks and only reports each delivered location's
 * provider to LocationBridge.monitorLocationAccess.
 */
package com.safedk.android.internal.partials;

import android.app.PendingIntent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.safedk.android.utils.Logger;

public class AppBoyLocationBridge {
		public static String locationManagerGetBestProvider(LocationManager manager, Criteria criteria, boolean enabledOnly){
				Logger.d("AppBoyLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/AppBoyLocationBridge;->locationManagerGetBestProvider(Landroid/location/LocationManager;Landroid/location/Criteria;Z)Ljava/lang/String;");

				// When disabled the result is an empty string rather than null. getBestProvider
				// itself returns null when no provider matches, so callers may see either value.
				String res = LocationBridge.isLocationEnabled("com.appboy") ? manager.getBestProvider(criteria, enabledOnly)
																				: new String();
				return res;
		}

        public static void locationListenerOnLocationChanged(Location location) {
                Logger.d("AppBoyLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/AppBoyLocationBridge;->locationListenerOnLocationChanged(Landroid/location/Location;)V");

                // The provider name feeds both the debug log and the access report; the location
                // itself is not changed.
                Logger.d("SafeDKLocation", "onLocationChanged (regular): " + location.getProvider());
                LocationBridge.monitorLocationAccess("com.appboy", location.getProvider(), "onLocationChanged");
        }

        public static void locationManagerRequestLocationUpdates(LocationManager manager, String provider, long minTime, float minDistance, LocationListener listener) {
                Logger.d("AppBoyLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/AppBoyLocationBridge;->locationManagerRequestLocationUpdates(Landroid/location/LocationManager;Ljava/lang/String;JFLandroid/location/LocationListener;)V");

                if (LocationBridge.isLocationEnabled("com.appboy")){
                        // When disabled the listener is never registered, so this request produces
                        // no onLocationChanged callbacks.
                        manager.requestLocationUpdates(provider, minTime, minDistance, listener);
                }
        }

        public static void locationManagerRequestSingleUpdate(LocationManager manager, String provider, PendingIntent intent) {
                Logger.d("AppBoyLocation|SafeDK: Partial-Location> Lcom/safedk/android/internal/partials/AppBoyLocationBridge;->locationManagerRequestSingleUpdate(Landroid/location/LocationManager;Ljava/lang/String;Landroid/app/PendingIntent;)V");

                if (LocationBridge.isLocationEnabled("com.appboy")){
                        // When disabled the PendingIntent is never sent for this request.
                        manager.requestSingleUpdate(provider, intent);
                }
        }
}
