// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): the device and app facts an ad request carries, read from the platform.
package com.cyreno.mwx2.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RequestData {
    private static RequestData instance;
    private static final Map<String, String> MWDIDS = new ConcurrentHashMap<>();
    private final Context context;
    private String userAgent;

    private RequestData(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized RequestData getInstance(Context context) {
        if (instance == null) {
            instance = new RequestData(context);
        }
        return instance;
    }

    /** The device id this process uses with an ad server host, made on first use. */
    public static String getMWDID(String host) {
        String id = MWDIDS.get(host);
        if (id == null) {
            id = UUID.randomUUID().toString();
            MWDIDS.put(host, id);
        }
        return id;
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getUserIdentifier() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public boolean isDoNotTrack() {
        return false;
    }

    public String getDeviceManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public String getDeviceProduct() {
        return android.os.Build.PRODUCT;
    }

    public NetworkType getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return NetworkType.NONE;
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NetworkType.WIFI : NetworkType.MOBILE;
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getNetworkOperator() {
        TelephonyManager telephony = telephony();
        String value = telephony == null ? null : telephony.getNetworkOperator();
        return value == null ? "" : value;
    }

    public String getNetworkOperatorName() {
        TelephonyManager telephony = telephony();
        String value = telephony == null ? null : telephony.getNetworkOperatorName();
        return value == null ? "" : value;
    }

    public String getIsoCountryCode() {
        TelephonyManager telephony = telephony();
        String value = telephony == null ? null : telephony.getNetworkCountryIso();
        return value == null ? "" : value;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public float getDensity() {
        return metrics().density;
    }

    /** "l" in landscape, else "p". */
    public String getOrientation() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "l" : "p";
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public synchronized String getUserAgent() {
        if (userAgent == null) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                userAgent = System.getProperty("http.agent", "");
            }
        }
        return userAgent;
    }
}
