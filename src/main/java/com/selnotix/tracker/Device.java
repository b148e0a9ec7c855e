/*
 * Each getter asks the system on every call, except for three cached facts. The advertising id and
 * its limit-tracking flag are loaded together by loadAdvertisingId, and getDeviceId fixes the
 * device id on first success for the life of the object. Google Play services classes are reached
 * only by reflection, so without them the advertising id stays null and the services report as
 * unavailable. Country lookup falls back from the mobile network to the last known location
 * (through the Geocoder) and then to the default locale. setLocationListening turns location use
 * off.
 */
package com.selnotix.tracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.opengl.GLES20;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Device facts sent with every tracker event. The advertising id is looked up by reflection on
 * first use, so it must first be asked for off the main thread (the tracker builds this on its
 * log thread).
 */
public class Device {
    public static final String TAG = Device.class.getCanonicalName();
    public static final String OS_NAME = "android";
    /**
     * Key under which the random device id is kept in the tracker's text store.
     */
    private static final String DEVICE_ID_KEY = "device_id";

    private final Context context;
    /**
     * While false, both location lookups return null and getCountry falls straight through to the
     * locale.
     */
    private boolean locationListening = true;
    /**
     * Must be switched on before the first getDeviceId call, because the id is cached after that
     * call.
     */
    private boolean useAdvertisingIdForDeviceId = false;
    /**
     * Stays true only after a lookup that threw nothing; a failed lookup clears it so that the
     * next call tries again.
     */
    private boolean advertisingIdLoaded = false;
    private String advertisingId;
    private boolean limitAdTrackingEnabled;
    private String deviceId;

    public Device(Context context) {
        this.context = context;
    }

    public void useAdvertisingIdForDeviceId() {
        useAdvertisingIdForDeviceId = true;
    }

    /**
     * The advertising id when allowed and known; otherwise a random id stored in the tracker's
     * database on first use, ending in "R".
     */
    public synchronized String getDeviceId() {
        // Once set, the id does not change for this object, even if the advertising id appears or
        // changes later.
        if (deviceId != null) {
            return deviceId;
        }
        // The advertising id is looked up here even when it will not be used as the device id.
        String adId = getAdvertisingId();
        // All three must hold: the opt-in, a non-empty id, and limit ad tracking off; otherwise
        // the stored random id is used.
        if (useAdvertisingIdForDeviceId && !TextUtils.isEmpty(adId) && !limitAdTrackingEnabled) {
            deviceId = adId;
            return deviceId;
        }
        DatabaseHelper dbHelper = DatabaseHelper.getDatabaseHelper(context);
        deviceId = dbHelper.getValue(DEVICE_ID_KEY);
        // isEmpty treats null and "" alike, so an empty stored value is also replaced.
        if (TextUtils.isEmpty(deviceId)) {
            // A 36-character random UUID plus "R" gives a 37-character id.
            deviceId = UUID.randomUUID().toString() + "R";
            // Stored so that later processes read back the same id instead of making a new one.
            dbHelper.insertOrReplaceKeyValue(DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }

    public synchronized String getAdvertisingId() {
        loadAdvertisingId();
        return advertisingId;
    }

    public synchronized boolean isLimitAdTrackingEnabled() {
        loadAdvertisingId();
        return limitAdTrackingEnabled;
    }

    private void loadAdvertisingId() {
        if (advertisingIdLoaded) {
            return;
        }
        advertisingIdLoaded = true;
        try {
            Class<?> adIdClientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method getAdvertisingInfo = adIdClientClass.getMethod("getAdvertisingIdInfo", Context.class);
            Object adInfo = getAdvertisingInfo.invoke(null, context);
            // A null flag counts as not limited.
            Boolean limited = (Boolean) adInfo.getClass().getMethod("isLimitAdTrackingEnabled").invoke(adInfo);
            limitAdTrackingEnabled = limited != null && limited;
            advertisingId = (String) adInfo.getClass().getMethod("getId").invoke(adInfo);
        } catch (Exception e) {
            // Unavailable here (no services, or asked on the main thread); try again next time.
            advertisingIdLoaded = false;
            EventTrackerLog.getLogger().w(TAG, "Advertising id not available: " + e);
        }
    }

    public boolean isGooglePlayServicesEnabled() {
        try {
            Class<?> utilClass = Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
            Method isAvailable = utilClass.getMethod("isGooglePlayServicesAvailable", Context.class);
            // The method is static, so it is invoked with a null receiver.
            Integer status = (Integer) isAvailable.invoke(null, context);
            // 0 means the services are available
            return status != null && status == 0;
        } catch (Exception | NoClassDefFoundError e) {
            return false;
        }
    }

    public String getVersionName() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getOsName() {
        return OS_NAME;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getModelNumber() {
        return Build.ID;
    }

    public String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public String getHardware() {
        return Build.HARDWARE;
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    public String getRenderer() {
        return String.valueOf(GLES20.GL_RENDERER);
    }

    @SuppressWarnings("deprecation")
    public String getCpuAbi() {
        return Build.CPU_ABI;
    }

    public String getCarrier() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure in the telephony service gives null.
            return manager != null ? manager.getNetworkOperatorName() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The mobile network's country, else the location's, else the locale's.
     */
    public String getCountry() {
        String country = getCountryFromNetwork();
        // isEmpty treats null and "" alike, so an empty answer from the network also falls through
        // to the next source.
        if (TextUtils.isEmpty(country)) {
            country = getCountryFromLocation();
        }
        if (TextUtils.isEmpty(country)) {
            country = getCountryFromLocale();
        }
        return country;
    }

    public String getCountryFromNetwork() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // CDMA networks do not report a reliable country.
            if (manager == null || manager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                return null;
            }
            String countryCode = manager.getNetworkCountryIso();
            // "us" becomes "US"; Locale.US keeps the uppercasing the same whatever the device's
            // language.
            return TextUtils.isEmpty(countryCode) ? null : countryCode.toUpperCase(Locale.US);
        } catch (Exception e) {
            return null;
        }
    }

    public String getCountryFromLocation() {
        if (!isLocationListening()) {
            return null;
        }
        Location location = getMostRecentLocation();
        // Without a Geocoder backend no lookup is tried.
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            // At most one address is asked for; the loop skips null entries and returns the first
            // real entry's code, which can itself be null.
            List<Address> addresses = getGeocoder().getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null) {
                for (Address address : addresses) {
                    if (address != null) {
                        return address.getCountryCode();
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // A network or backend failure (IOException) or an invalid coordinate
            // (IllegalArgumentException) gives null, so getCountry falls back to the locale.
            return null;
        }
        return null;
    }

    public String getCountryFromLocale() {
        // The result can be empty for a locale that names only a language.
        return Locale.getDefault().getCountry();
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public boolean isPushNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public boolean isLocationListening() {
        return locationListening;
    }

    public void setLocationListening(boolean locationListening) {
        this.locationListening = locationListening;
    }

    public Geocoder getGeocoder() {
        // Locale.ENGLISH sets the language of the returned addresses; only the country code is
        // read from them.
        return new Geocoder(context, Locale.ENGLISH);
    }

    /**
     * The newest last-known fix of any enabled provider; null without location permission or
     * while location listening is off.
     */
    public Location getMostRecentLocation() {
        if (!isLocationListening()) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        try {
            // Only enabled providers are listed.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // The newest fix wins: fixes taken at times 1000 and 5000 ms give the one at 5000.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // An error from any provider drops the whole result, even a fix already found earlier
            // in the loop.
            return null;
        }
        return best;
    }
}
