// Stand-in for the AppsFlyer SDK: no attribution server is reached, so every install is organic.
// start() reports that conversion (first launch or not, remembered on the device) to the
// listener on the main thread; logged events stay on the device.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final String PREFS = "appsflyer-data";
    private static final String KEY_UID = "AF_INSTALLATION";
    private static final String KEY_LAUNCHES = "appsFlyerCount";
    private static final int MAX_STORED_EVENTS = 1000;
    private static AppsFlyerLib instance;

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private String customerUserId;
    private boolean waitForCustomerUserId;
    private boolean debugLog;
    private final List<Map<String, Object>> events = new ArrayList<>();

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int launches = prefs.getInt(KEY_LAUNCHES, 0);
        prefs.edit().putInt(KEY_LAUNCHES, launches + 1).apply();
        final AppsFlyerConversionListener listener = conversionListener;
        if (listener == null) {
            return;
        }
        final Map<String, Object> conversion = new HashMap<>();
        conversion.put("af_status", "Organic");
        conversion.put("is_first_launch", launches == 0);
        new Handler(Looper.getMainLooper()).post(() -> listener.onConversionDataSuccess(conversion));
    }

    /**
     * The flag is only stored here, whereas AppsFlyer's setDebugLog turns on its SDK log output.
     */
    public void setDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    /**
     * Only stored, since start() runs regardless, whereas AppsFlyer holds back the start until
     * setCustomerUserId supplies an ID.
     */
    public void waitForCustomerUserId(boolean wait) {
        waitForCustomerUserId = wait;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getLeastSignificantBits());
            prefs.edit().putString(KEY_UID, uid).apply();
        }
        return uid;
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> event = new HashMap<>();
        event.put("name", eventName);
        event.put("values", eventValues != null ? new HashMap<>(eventValues) : new HashMap<String, Object>());
        if (events.size() >= MAX_STORED_EVENTS) {
            events.remove(0);
        }
        events.add(event);
    }
}
