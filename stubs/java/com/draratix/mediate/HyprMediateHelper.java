// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): what the mediation knows of the app, the device and its configuration. With no configuration fetched, analytics logging is off.
package com.draratix.mediate;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import com.draratix.mediate.model.AnalyticsEvent;
import com.draratix.mediate.model.Configuration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.hyprmx.OkHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class HyprMediateHelper {
    public final OkHttpClient okHttpClient = new OkHttpClient();
    public Configuration currentConfiguration;
    private final Context context;
    private final Map<String, HyprMediateAdapterInfo> adapterInfos = new HashMap<>();
    private final List<AnalyticsEvent> validationErrors = new ArrayList<>();
    private String userId;
    private CustomInfo customInfo;

    public HyprMediateHelper(Context context, String userId) {
        this.context = context.getApplicationContext();
        this.userId = userId;
    }

    public Configuration currentConfiguration() {
        return currentConfiguration;
    }

    public JSONObject generateCurrentConfiguration() throws JSONException {
        return currentConfiguration == null ? new JSONObject() : currentConfiguration.toJSON();
    }

    public boolean getAnalyticsLoggingEnabled() {
        return analyticsEndpoint() != null;
    }

    public boolean logFullConfig() {
        return false;
    }

    public String analyticsEndpoint() {
        return null;
    }

    public String analyticsAPIKey() {
        return null;
    }

    public String errorReportingEndpoint() {
        return null;
    }

    public String errorReportingAPIKey() {
        return null;
    }

    public String adapterName(HyprMediateAdapter adapter) {
        return adapter.getClass().getSimpleName();
    }

    public Map<String, HyprMediateAdapterInfo> adapterInfos() {
        return adapterInfos;
    }

    public List<AnalyticsEvent> validationErrors() {
        return validationErrors;
    }

    public void clearValidationErrors() {
        validationErrors.clear();
    }

    public String getConnectionType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "none";
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi" : "cellular";
    }

    public String locale() {
        return Locale.getDefault().toString();
    }

    public boolean isDevelopmentBuild() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String userId() {
        return userId;
    }

    public CustomInfo customInfo() {
        return customInfo;
    }

    /** The advertising id: Play services are not asked, so there is none. */
    public String gaid() {
        return null;
    }

    public boolean optedOutGaid() {
        return true;
    }

    public String deviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getInstallerName() {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String versionName() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    public long versionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.getLongVersionCode();
    }

    /** Extra key-value pairs the app sends with its events. */
    public static class CustomInfo {
        public final Map<String, String> customInfo = new HashMap<>();
    }
}
