/*
 * Collects device and locale facts into maps for reporting. Most fields are read from
 * `android.os.Build` and `TimeZone` once, when the class loads. Carrier, language and the three
 * country values stay null until `initialize(Context)` fills them, preferring the event tracker's
 * existing `Device`. `getDeviceInfo` keys its map by the readable labels of `DeviceProperty`.
 * `getDeviceInfoForRequest` keys the same data by the short `toKey()` codes but leaves out the
 * emulator and network entries. Both maps add the VPN test on API 23+ and tracker-supplied country
 * and carrier when the tracker has a device.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.selnotix.tracker.Device;
import com.selnotix.tracker.EventTracker;

import java.io.File;
import java.util.Map;
import java.util.TimeZone;

public class DeviceUtils
{
    /**
     * These values are snapshots taken at class load and are never refreshed.
     */
    private static String osName = "android";
    private static String osVersion = Build.VERSION.RELEASE;
    private static String board = Build.BOARD;
    private static String bootloader = Build.BOOTLOADER;
    private static String brand = Build.BRAND;
    private static String fingerprint = Build.FINGERPRINT;
    /**
     * Holds the decimal text of the GLES20.GL_RENDERER constant itself; no GL context is queried.
     */
    private static String glRenderer = String.valueOf(GLES20.GL_RENDERER);
    private static String hardware = Build.HARDWARE;
    private static String manufacturer = Build.MANUFACTURER;
    private static String model = Build.MODEL;
    private static String modelNumber = Build.ID;
    private static String product = Build.PRODUCT;
    /**
     * Computed during class initialisation by a file check on external storage; a failure there
     * simply yields false.
     */
    private static boolean sharedFolder = getSharedFolder();
    private static String tags = Build.TAGS;
    /**
     * Null until initialize (or setCarrier) runs; getDeviceInfoForRequest checks it for emptiness
     * to decide whether to use the tracker's carrier.
     */
    private static String carrier;
    private static String language;
    private static String countryFromLocation;
    private static String countryFromNetwork;
    private static String countryFromLocale;
    /**
     * The time zone id and names are captured once, so a later change of the default time zone is
     * not reflected.
     */
    private static String timezone_id = TimeZone.getDefault().getID();
    private static String timezone_long = TimeZone.getDefault().getDisplayName(false, TimeZone.LONG);
    private static String timezone_short = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    private static String cpu_abi = Build.CPU_ABI;

    /**
     * Each constant pairs a readable label, returned by toString and used as the key in
     * getDeviceInfo, with a short code, returned by toKey and used as the key in
     * getDeviceInfoForRequest.
     */
    public enum DeviceProperty {
        DEVICE_BRAND("Device Brand", "da"),
        DEVICE_BOARD("Device Board", "db"),
        DEVICE_BOOTLOADER("Device Bootloader", "dc"),
        DEVICE_CARRIER("Device Carrier", "dd"),
        DEVICE_COUNTRY("Device Country", "de"),
        DEVICE_FINGERPRINT("Device Fingerprint", "df"),
        DEVICE_HARDWARE("Device Hardware", "dg"),
        DEVICE_MANUFACTURER("Device Manufacturer", "dj"),
        DEVICE_MODEL("Device Model", "dk"),
        DEVICE_MODEL_NUMBER("Device Model Number", "dl"),
        DEVICE_PRODUCT("Device Product", "dn"),
        DEVICE_RENDERER("Device Renderer", "do"),
        DEVICE_SHARED_FOLDER("Device Shared Folder", "dp"),
        DEVICE_TAGS("Device Tags", "dq"),
        /**
         * The two emulator entries have empty codes and are added only by getDeviceInfo, which
         * keys by label.
         */
        DEVICE_EMULATOR("Device Emulator", ""),
        DEVICE_EMULATOR_LEVEL("Device Emulator Level", ""),
        DEVICE_VPN("Device VPN", "dv"),
        DEVICE_NETWORKS("Device Networks", "dvn"),
        DEVICE_LANGUAGE("Device Language", "dr"),
        DEVICE_COUNTRY_FROM_LOCATION("Device Country From Location", "ds"),
        DEVICE_COUNTRY_FROM_NETWORK("Device Country From Network", "dt"),
        DEVICE_COUNTRY_FROM_LOCALE("Device Country From Locale", "du"),
        DEVICE_TIMEZONE_ID("Device Timezone ID", "dtid"),
        DEVICE_TIMEZONE_LONG("Device Timezone Long", "dtl"),
        DEVICE_TIMEZONE_SHORT("Device Timezone Short", "dts"),
        DEVICE_CPU_ABI("Device CPU ABI", "dca");

        private String deviceProperty;
        private String key;

        DeviceProperty(String deviceProperty, String key) {
            this.deviceProperty = deviceProperty;
            this.key = key;
        }

        @Override
        public String toString() {
            return deviceProperty;
        }

        public String toKey() {
            return this.key;
        }
    }

    /**
     * Fills the context-dependent fields. Call it before building either map, or carrier, language
     * and the country entries will be null there.
     */
    public static void initialize(Context context) {
        setCarrier(context);
        setCountryFromLocale(context);
        setCountryFromLocation(context);
        setCountryFromNetwork(context);
        setLanguage(context);
    }

    /**
     * Builds the label-keyed map. Fixed fields come first, then the VPN result on API 23+, then
     * tracker country and carrier, then the values cached by initialize. It also runs the emulator
     * checks and network lookup on every call, because those are not cached.
     */
    public static Map<String, Object> getDeviceInfo() {
        HashMapUtils hashMapUtils =
                new HashMapUtils()
                .addIfNotNull(DeviceProperty.DEVICE_BOARD.toString(), getBoard())
                .addIfNotNull(DeviceProperty.DEVICE_BOOTLOADER.toString(), getBootloader())
                .addIfNotNull(DeviceProperty.DEVICE_BRAND.toString(), getBrand())
                .addIfNotNull(DeviceProperty.DEVICE_CARRIER.toString(), getCarrier())
                .addIfNotNull(DeviceProperty.DEVICE_EMULATOR.toString(), isEmulator())
                .addIfNotNull(DeviceProperty.DEVICE_EMULATOR_LEVEL.toString(), getEmulatorLevel())
                .addIfNotNull(DeviceProperty.DEVICE_FINGERPRINT.toString(), getFingerprint())
                .addIfNotNull(DeviceProperty.DEVICE_HARDWARE.toString(), getHardware())
                .addIfNotNull(DeviceProperty.DEVICE_MANUFACTURER.toString(), getManufacturer())
                .addIfNotNull(DeviceProperty.DEVICE_MODEL.toString(), getModel())
                .addIfNotNull(DeviceProperty.DEVICE_MODEL_NUMBER.toString(), getModelNumber())
                .addIfNotNull(DeviceProperty.DEVICE_PRODUCT.toString(), getProduct())
                .addIfNotNull(DeviceProperty.DEVICE_RENDERER.toString(), getGlRenderer())
                .addIfNotNull(DeviceProperty.DEVICE_SHARED_FOLDER.toString(), hasSharedFolder())
                .addIfNotNull(DeviceProperty.DEVICE_TAGS.toString(), getTags())
                .addIfNotNull(DeviceProperty.DEVICE_NETWORKS.toString(), ConnectivityUtils.getNetworkNames(GarrolinCore.getInstance()))
                .addIfNotNull(DeviceProperty.DEVICE_TIMEZONE_ID.toString(), getTimezoneID())
                .addIfNotNull(DeviceProperty.DEVICE_TIMEZONE_LONG.toString(), getTimezoneLong())
                .addIfNotNull(DeviceProperty.DEVICE_TIMEZONE_SHORT.toString(), getTimezoneShort())
                .addIfNotNull(DeviceProperty.DEVICE_CPU_ABI.toString(), getCpuAbi());

        // The VPN test is only attempted on Android M (API 23) and later; on older releases the
        // entry is absent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_VPN.toString(), ConnectivityUtils.testVPN(GarrolinCore.getInstance()));
        }

        // Country, and a fallback carrier, come from the tracker's Device only when the tracker
        // already holds one.
        if (EventTracker.getInstance().getDevice() != null) {
            EventTracker eventTracker = EventTracker.getInstance();
            Device device = eventTracker.getDevice();
            hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_COUNTRY.toString(), device.getCountry());
            // When the locally read carrier is null or empty, the tracker's carrier is added under
            // the same carrier label.
            if(TextUtils.isEmpty(getCarrier())){
                hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_CARRIER.toString(), device.getCarrier());
            }
        }

        // These four come from the static fields set by initialize, so they reflect whatever was
        // read at that time.
        hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_COUNTRY_FROM_LOCALE.toString(), countryFromLocale);
        hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_COUNTRY_FROM_LOCATION.toString(), countryFromLocation);
        hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_COUNTRY_FROM_NETWORK.toString(), countryFromNetwork);
        hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_LANGUAGE.toString(), language);


        return hashMapUtils;
    }

    // Device properties map keyed by the short request keys
    public static Map<String, Object> getDeviceInfoForRequest() {
        // Same data as getDeviceInfo, but keyed by the short toKey codes. The emulator, emulator
        // level and network name entries are not included.
        HashMapUtils hashMapUtils =
                new HashMapUtils()
                    .addIfNotNull(DeviceProperty.DEVICE_BOARD.toKey(), getBoard())
                    .addIfNotNull(DeviceProperty.DEVICE_BOOTLOADER.toKey(), getBootloader())
                    .addIfNotNull(DeviceProperty.DEVICE_BRAND.toKey(), getBrand())
                    .addIfNotNull(DeviceProperty.DEVICE_CARRIER.toKey(), getCarrier())
                    .addIfNotNull(DeviceProperty.DEVICE_FINGERPRINT.toKey(), getFingerprint())
                    .addIfNotNull(DeviceProperty.DEVICE_HARDWARE.toKey(), getHardware())
                    .addIfNotNull(DeviceProperty.DEVICE_MANUFACTURER.toKey(), getManufacturer())
                    .addIfNotNull(DeviceProperty.DEVICE_MODEL.toKey(), getModel())
                    .addIfNotNull(DeviceProperty.DEVICE_MODEL_NUMBER.toKey(), getModelNumber())
                    .addIfNotNull(DeviceProperty.DEVICE_PRODUCT.toKey(), getProduct())
                    .addIfNotNull(DeviceProperty.DEVICE_RENDERER.toKey(), getGlRenderer())
                    .addIfNotNull(DeviceProperty.DEVICE_SHARED_FOLDER.toKey(), hasSharedFolder())
                    .addIfNotNull(DeviceProperty.DEVICE_TAGS.toKey(), getTags())
                    .addIfNotNull(DeviceProperty.DEVICE_TIMEZONE_ID.toKey(), getTimezoneID())
                    .addIfNotNull(DeviceProperty.DEVICE_TIMEZONE_LONG.toKey(), getTimezoneLong())
                    .addIfNotNull(DeviceProperty.DEVICE_TIMEZONE_SHORT.toKey(), getTimezoneShort())
                    .addIfNotNull(DeviceProperty.DEVICE_CPU_ABI.toKey(), getCpuAbi());

        // As in getDeviceInfo, the VPN entry exists only on API 23+.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_VPN.toKey(), ConnectivityUtils.testVPN(GarrolinCore.getInstance()));
        }

        if (EventTracker.getInstance().getDevice() != null) {
            Device device = EventTracker.getInstance().getDevice();
            hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_COUNTRY.toKey(), device.getCountry());
            // Falls back to the tracker's carrier under the carrier code when the local value is
            // null or empty.
            if(TextUtils.isEmpty(getCarrier())){
                hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_CARRIER.toKey(), device.getCarrier());
            }
        }

        hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_COUNTRY_FROM_LOCALE.toKey(), countryFromLocale);
        hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_COUNTRY_FROM_LOCATION.toKey(), countryFromLocation);
        hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_COUNTRY_FROM_NETWORK.toKey(), countryFromNetwork);
        hashMapUtils.addIfNotNull(DeviceProperty.DEVICE_LANGUAGE.toKey(), language);


        return hashMapUtils;
    }

    public static String getOsName() {
        return DeviceUtils.osName;
    }

    public static String getOsVersion() {
        return DeviceUtils.osVersion;
    }

    public static String getBrand() {
        return DeviceUtils.brand;
    }

    public static String getManufacturer() {
        return DeviceUtils.manufacturer;
    }

    public static String getModel() {
        return DeviceUtils.model;
    }

    public static String getModelNumber() {
        return DeviceUtils.modelNumber;
    }

    public static String getProduct() {
        return DeviceUtils.product;
    }

    public static String getBoard() {
        return DeviceUtils.board;
    }

    public static String getFingerprint() {
        return DeviceUtils.fingerprint;
    }

    public static String getHardware() {
        return DeviceUtils.hardware;
    }

    public static String getGlRenderer() {
        return DeviceUtils.glRenderer;
    }

    public static String getTags() {
        return DeviceUtils.tags;
    }

    public static String getBootloader() {
        return DeviceUtils.bootloader;
    }

    /**
     * Returns the result computed once by getSharedFolder at class load.
     */
    public static boolean hasSharedFolder() {
        return DeviceUtils.sharedFolder;
    }

    public static String getCarrier() {
        return DeviceUtils.carrier;
    }

    /**
     * Returns true only if the directory path "windows/BstSharedFolder" exists under external
     * storage. Any exception, such as the storage root being unavailable, is printed and gives
     * false.
     */
    private static boolean getSharedFolder() {
        try {
            File nativePath = Environment.getExternalStorageDirectory();
            File file = new File(nativePath.toString() + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder");
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getSystemService is called outside the try. If reading the operator name throws, the error
     * is logged and carrier keeps its earlier value, which is null before the first success.
     */
    private static void setCarrier(Context context) {
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            DeviceUtils.carrier = tManager.getNetworkOperatorName();
        } catch (Exception e) {
            JRGLog.e("DeviceUtils", "error setting carrier: " + e.getMessage());
        }
    }

    /**
     * Delegates to EmulatorDetector on every call; the result is not cached here.
     */
    public static boolean isEmulator() {
        return EmulatorDetector.isEmulator();
    }

    public static int getEmulatorLevel() {
        return EmulatorDetector.getEmulatorLevel();
    }

    /**
     * Prefers the tracker's existing Device and otherwise builds a new Device from the context. On
     * any exception it logs and leaves language unchanged.
     */
    public static void setLanguage(Context context) {
        try {
            if (EventTracker.getInstance().getDevice() != null) {
                language = EventTracker.getInstance().getDevice().getLanguage();
            } else {
                language = new Device(context).getLanguage();
            }
        } catch (Exception e) {
            JRGLog.d(DeviceUtils.class.getSimpleName(), "Error setting Language", e);
        }
    }

    /**
     * Same source preference and failure handling as setLanguage, storing the locale-derived
     * country.
     */
    public static void setCountryFromLocale(Context context) {
        try {
            if (EventTracker.getInstance().getDevice() != null) {
                countryFromLocale = EventTracker.getInstance().getDevice().getCountryFromLocale();
            } else {
                countryFromLocale = new Device(context).getCountryFromLocale();
            }
        } catch (Exception e) {
            JRGLog.d(DeviceUtils.class.getSimpleName(), "Error setting Country From Locale", e);
        }
    }

    /**
     * Same pattern, storing the location-derived country; the Device decides how that is obtained.
     */
    public static void setCountryFromLocation(Context context) {
        try {
            if (EventTracker.getInstance().getDevice() != null) {
                countryFromLocation = EventTracker.getInstance().getDevice().getCountryFromLocation();
            } else {
                countryFromLocation = new Device(context).getCountryFromLocation();
            }
        } catch (Exception e) {
            JRGLog.d(DeviceUtils.class.getSimpleName(), "Error setting Country From Location", e);
        }
    }

    /**
     * Same pattern, storing the network-derived country.
     */
    public static void setCountryFromNetwork(Context context) {
        try {
            if (EventTracker.getInstance().getDevice() != null) {
                countryFromNetwork = EventTracker.getInstance().getDevice().getCountryFromNetwork();
            } else {
                countryFromNetwork = new Device(context).getCountryFromNetwork();
            }
        } catch (Exception e) {
            JRGLog.d(DeviceUtils.class.getSimpleName(), "Error setting Country From Network", e);
        }
    }

    public static String getTimezoneID() {
        return DeviceUtils.timezone_id;
    }

    public static String getTimezoneLong() {
        return DeviceUtils.timezone_long;
    }

    public static String getTimezoneShort() {
        return DeviceUtils.timezone_short;
    }

    public static String getCpuAbi() {
        return DeviceUtils.cpu_abi;
    }
}
