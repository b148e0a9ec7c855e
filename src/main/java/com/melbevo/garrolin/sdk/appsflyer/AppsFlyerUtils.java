/*
 * Wraps the AppsFlyer SDK in a lazily created, app-wide instance that initialises attribution
 * tracking, starts it, sets the customer user ID and logs a fixed set of events. init registers a
 * listener whose callbacks turn conversion and app-open payloads into string maps. They drop any
 * key whose non-empty value repeats the stored one, complete the matching future, keep the map and
 * set the init flag. Callers read results through the futures, the stored maps or the raw JSON
 * strings. Event logging is skipped while the partner-sync preference is enabled.
 */
package com.melbevo.garrolin.sdk.appsflyer;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.HashMap;
import java.util.Map;

import java8.util.concurrent.CompletableFuture;

public class AppsFlyerUtils {
    // Constants
    public static final String SOURCE = "media_source";
    /**
     * These keys, with media_source above, are the six compared against the stored map in both
     * callbacks and the six written by setAppsflyerProperties.
     */
    public static final String CAMPAIGN = "campaign";
    public static final String LINK = "link";
    public static final String AF_STATUS = "af_status";
    public static final String AF_SUB1 = "af_sub1";
    public static final String AF_SUB2 = "af_sub2";
    public static final String JRG_UA = "jrg_ua";

    // Parameters
    private boolean init, start;
    /**
     * Raw JSON of the latest callback payload, built before duplicate keys are removed, or the
     * error text from a failure callback; empty until a callback arrives.
     */
    private String appsFlyerAttributionData, appsFlyerConversionData;
    /**
     * A CompletableFuture keeps only its first value, so waiters on these futures see the first
     * payload of each kind even if the SDK calls back again later.
     */
    private CompletableFuture<Map<String, String>> attributionDataMapPromise, conversionDataMapPromise;
    /**
     * Latest map from each callback after trimming; each is the baseline for the next duplicate
     * check, and the conversion map is also where setAppsflyerProperties writes.
     */
    private Map<String, String> attributionDataMap, conversionDataMap;

    /**
     * Volatile so a thread that sees a non-null reference outside the lock also sees a fully
     * constructed instance.
     */
    private static volatile AppsFlyerUtils mInstance;
    private static final String TAG = "AppsFlyerUtils";

    /**
     * Each constant carries the exact event name string sent to the SDK by logEvent.
     */
    public enum AppsFlyerEvent {
        PLAYED_DEMO_SCRATCH_CARD("Played Demo Scratch Card"),
        COMPLETE_REGISTRATION("af_complete_registration"),
        PLAYED_SCRATCH_CARD("Played Scratch Card"),
        ZIP_COMPLETE("Zip Complete");

        final String eventName;

        AppsFlyerEvent(final String eventName) {
            this.eventName = eventName;
        }
    }

    /**
     * Double-checked locking: the first null check avoids taking the lock once the instance
     * exists, and the second stops two threads that both saw null from each building an instance.
     */
    public static AppsFlyerUtils getInstance() {
        if (mInstance == null) {
            synchronized (AppsFlyerUtils.class) {
                if (mInstance == null) {
                    mInstance = new AppsFlyerUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Turns off SDK debug logging and resets all state; setInit and setStart get null listeners,
     * so no callback runs here.
     */
    private AppsFlyerUtils() {
        // Reset
        AppsFlyerLib.getInstance().setDebugLog(false);

        setInit(false, null);
        setStart(false, null);
        appsFlyerAttributionData = new String();
        appsFlyerConversionData = new String();
        attributionDataMapPromise = new CompletableFuture<>();
        conversionDataMapPromise = new CompletableFuture<>();
        attributionDataMap = new HashMap<>();
        conversionDataMap = new HashMap<>();
    }

    public String getAppsFlyerAttributionData() {
        return appsFlyerAttributionData;
    }

    public String getAppsFlyerConversionData() {
        return appsFlyerConversionData;
    }

    public CompletableFuture<Map<String, String>> getAttributionDataMapPromise() {
        return attributionDataMapPromise;
    }

    public CompletableFuture<Map<String, String>> getConversionDataMapPromise() {
        return conversionDataMapPromise;
    }

    /**
     * Returns the live map rather than a copy; after the first conversion callback it is the same
     * object the conversion future completed with, so later setAppsflyerProperties writes show
     * through both.
     */
    public Map<String, String> getAttributionDataMap() {
        return attributionDataMap;
    }

    public Map<String, String> getConversionDataMap() {
        return conversionDataMap;
    }

    /**
     * The ID is read from the library using the application context held by GarrolinCore.
     */
    public String getAppsFlyerUID() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(GarrolinCore.getInstance());
    }

    public interface AppsFlyerInitListener {
        void onInit();
    }

    /**
     * The guard reads the init flag, which only the SDK callbacks set to true. The given listener
     * learns of completion through setInit, from whichever callback arrives first.
     */
    public void init(final AppsFlyerInitListener appsFlyerInitListener) {
        if (!init) {
            JRGLog.d(TAG, "init(" + appsFlyerInitListener + ")");
            // The SDK receives the key, the conversion listener and the application context held
            // by GarrolinCore.
            AppsFlyerLib.getInstance().init(
                    "YOUR_APPSFLYER_DEV_KEY",
                    new AppsFlyerConversionListener() {
                        @Override
                        public void onConversionDataSuccess(Map<String, Object> conversionDataMyMap) {
                            // Values become strings with String.valueOf, so a Boolean true becomes
                            // "true" and a null value becomes "null".
                            Map<String, String> newConversionDataMap = convertObjectMapToStringMap(conversionDataMyMap);
                            // The JSON is built before trimming, so appsFlyerConversionData keeps
                            // every key the SDK sent, including ones removed below.
                            String toJsonString = convertMapToString(newConversionDataMap);
                            JRGLog.d(TAG, String.format("onConversionDataSuccess(%s)", toJsonString));
                            appsFlyerConversionData = toJsonString;

                            // On the first callback the stored map is empty and nothing is
                            // removed. Otherwise a key is dropped only when both old and new
                            // values are non-empty and equal: an old media_source "a" with a new
                            // "a" is removed, a new "b" is kept, and a key missing on either side
                            // is kept.
                            if (!conversionDataMap.isEmpty()) {
                                String oldSource = conversionDataMap.get(SOURCE);
                                String oldCampaign = conversionDataMap.get(CAMPAIGN);
                                String oldAfStatus = conversionDataMap.get(AF_STATUS);
                                String oldAfSub1 = conversionDataMap.get(AF_SUB1);
                                String oldAfSub2 = conversionDataMap.get(AF_SUB2);
                                String oldJrgUa = conversionDataMap.get(JRG_UA);

                                String newSource = newConversionDataMap.get(SOURCE);
                                String newCampaign = newConversionDataMap.get(CAMPAIGN);
                                String newAfStatus = newConversionDataMap.get(AF_STATUS);
                                String newAfSub1 = newConversionDataMap.get(AF_SUB1);
                                String newAfSub2 = newConversionDataMap.get(AF_SUB2);
                                String newJrgUa = newConversionDataMap.get(JRG_UA);
                                if (!TextUtils.isEmpty(oldSource) && !TextUtils.isEmpty(newSource) && oldSource.equals(newSource)) {
                                    newConversionDataMap.remove(SOURCE);
                                    JRGLog.d(TAG, "Already saw source from referrer: " + newSource);
                                }
                                if (!TextUtils.isEmpty(oldCampaign) && !TextUtils.isEmpty(newCampaign) && oldCampaign.equals(newCampaign)) {
                                    newConversionDataMap.remove(CAMPAIGN);
                                    JRGLog.d(TAG, "Already saw campaign from referrer: " + newCampaign);
                                }
                                if (!TextUtils.isEmpty(oldAfStatus) && !TextUtils.isEmpty(newAfStatus) && oldAfStatus.equals(newAfStatus)) {
                                    newConversionDataMap.remove(AF_STATUS);
                                    JRGLog.d(TAG, "Already saw af_status from referrer: " + newAfStatus);
                                }
                                if (!TextUtils.isEmpty(oldAfSub1) && !TextUtils.isEmpty(newAfSub1) && oldAfSub1.equals(newAfSub1)) {
                                    newConversionDataMap.remove(AF_SUB1);
                                    JRGLog.d(TAG, "Already saw af_sub1 from referrer: " + newAfSub1);
                                }
                                if (!TextUtils.isEmpty(oldAfSub2) && !TextUtils.isEmpty(newAfSub2) && oldAfSub2.equals(newAfSub2)) {
                                    newConversionDataMap.remove(AF_SUB2);
                                    JRGLog.d(TAG, "Already saw af_sub2 from referrer: " + newAfSub2);
                                }
                                if (!TextUtils.isEmpty(oldJrgUa) && !TextUtils.isEmpty(newJrgUa) && oldJrgUa.equals(newJrgUa)) {
                                    newConversionDataMap.remove(JRG_UA);
                                    JRGLog.d(TAG, "Already saw jrg_ua from referrer: " + newJrgUa);
                                }
                            }

                            // The future is completed before the stored map is replaced; on later
                            // callbacks complete has no effect, but the stored map still moves to
                            // the new, trimmed map.
                            conversionDataMapPromise.complete(newConversionDataMap);
                            conversionDataMap = newConversionDataMap;
                            // Fires onInit only if this is the first callback to set the flag.
                            setInit(true, appsFlyerInitListener);
                        }

                        @Override
                        public void onConversionDataFail(String s) {
                            JRGLog.d(TAG, String.format("onConversionDataFail(%s)", s));
                            // A failure stores the error text and sets the flag but leaves the
                            // conversion future and map unchanged, so anyone waiting on the future
                            // keeps waiting.
                            appsFlyerConversionData = s;
                            setInit(true, appsFlyerInitListener);
                        }

                        @Override
                        public void onAppOpenAttribution(Map<String, String> newAttributionDataMap) {
                            // The SDK already supplies string values here; the removals below
                            // change the map object it passed in, which then becomes the stored
                            // attribution map.
                            String toJsonString = convertMapToString(newAttributionDataMap);
                            JRGLog.d(TAG, String.format("onAppOpenAttribution(%s)", toJsonString));
                            appsFlyerAttributionData = toJsonString;

                            // Same rule as the conversion branch, checked against the stored
                            // attribution map.
                            if (!attributionDataMap.isEmpty()) {
                                String oldSource = attributionDataMap.get(SOURCE);
                                String oldCampaign = attributionDataMap.get(CAMPAIGN);
                                String oldAfStatus = attributionDataMap.get(AF_STATUS);
                                String oldAfSub1 = attributionDataMap.get(AF_SUB1);
                                String oldAfSub2 = attributionDataMap.get(AF_SUB2);
                                String oldJrgUa = attributionDataMap.get(JRG_UA);

                                String newSource = newAttributionDataMap.get(SOURCE);
                                String newCampaign = newAttributionDataMap.get(CAMPAIGN);
                                String newAfStatus = newAttributionDataMap.get(AF_STATUS);
                                String newAfSub1 = newAttributionDataMap.get(AF_SUB1);
                                String newAfSub2 = newAttributionDataMap.get(AF_SUB2);
                                String newJrgUa = newAttributionDataMap.get(JRG_UA);
                                if (!TextUtils.isEmpty(oldSource) && !TextUtils.isEmpty(newSource) && oldSource.equals(newSource)) {
                                    newAttributionDataMap.remove(SOURCE);
                                    JRGLog.d(TAG, "Already saw source from referrer: " + newSource);
                                }
                                if (!TextUtils.isEmpty(oldCampaign) && !TextUtils.isEmpty(newCampaign) && oldCampaign.equals(newCampaign)) {
                                    newAttributionDataMap.remove(CAMPAIGN);
                                    JRGLog.d(TAG, "Already saw campaign from referrer: " + newCampaign);
                                }
                                if (!TextUtils.isEmpty(oldAfStatus) && !TextUtils.isEmpty(newAfStatus) && oldAfStatus.equals(newAfStatus)) {
                                    newAttributionDataMap.remove(AF_STATUS);
                                    JRGLog.d(TAG, "Already saw af_status from referrer: " + newAfStatus);
                                }
                                if (!TextUtils.isEmpty(oldAfSub1) && !TextUtils.isEmpty(newAfSub1) && oldAfSub1.equals(newAfSub1)) {
                                    newAttributionDataMap.remove(AF_SUB1);
                                    JRGLog.d(TAG, "Already saw af_sub1 from referrer: " + newAfSub1);
                                }
                                if (!TextUtils.isEmpty(oldAfSub2) && !TextUtils.isEmpty(newAfSub2) && oldAfSub2.equals(newAfSub2)) {
                                    newAttributionDataMap.remove(AF_SUB2);
                                    JRGLog.d(TAG, "Already saw af_sub2 from referrer: " + newAfSub2);
                                }
                                if (!TextUtils.isEmpty(oldJrgUa) && !TextUtils.isEmpty(newJrgUa) && oldJrgUa.equals(newJrgUa)) {
                                    newAttributionDataMap.remove(JRG_UA);
                                    JRGLog.d(TAG, "Already saw jrg_ua from referrer: " + newJrgUa);
                                }
                            }

                            // Completes the attribution future with the trimmed map on the first
                            // app-open callback only, then keeps the map as the next baseline.
                            attributionDataMapPromise.complete(newAttributionDataMap);
                            attributionDataMap = newAttributionDataMap;
                            setInit(true, appsFlyerInitListener);
                        }

                        @Override
                        public void onAttributionFailure(String s) {
                            JRGLog.d(TAG, String.format("onAttributionFailure(%s)", s));
                            // Like a conversion failure, this records the error text and releases
                            // the init listener without completing the attribution future.
                            appsFlyerAttributionData = s;
                            setInit(true, appsFlyerInitListener);
                        }
                    },
                    GarrolinCore.getInstance());
        }
    }

    public interface AppsFlyerStartListener {
        void onStart();
    }

    /**
     * Runs at most once because the start flag is set right after the SDK call. The listener's
     * onStart runs synchronously once AppsFlyerLib.start returns.
     */
    public void start(final AppsFlyerStartListener appsFlyerStartListener) {
        if (!start) {
            JRGLog.d(TAG, "start(" + appsFlyerStartListener + ")");

            // Start the apps flyer
            AppsFlyerLib.getInstance().start(GarrolinCore.getInstance());
            setStart(true, appsFlyerStartListener);
        }
    }

    /**
     * The listener is called only while the flag is still false and before it is updated, so the
     * first callback triggers onInit and later ones see true and skip it.
     */
    private void setInit(boolean isInit, AppsFlyerInitListener appsFlyerInitListener) {
        JRGLog.d(TAG, "setInit(" + isInit + "," + appsFlyerInitListener + ")");
        if (!init && appsFlyerInitListener != null) {
            appsFlyerInitListener.onInit();
        }
        init = isInit;
    }

    /**
     * Works like setInit: onStart is called only while start is still false, and the flag is
     * updated afterwards.
     */
    private void setStart(boolean isStart, AppsFlyerStartListener appsFlyerStartListener) {
        JRGLog.d(TAG, "setStart(" + isStart + "," + appsFlyerStartListener + ")");
        if (!start && appsFlyerStartListener != null) {
            appsFlyerStartListener.onStart();
        }
        start = isStart;
    }

    /**
     * Forwards the flag to the SDK unchanged; this class keeps no state for it.
     */
    public void waitForCustomerUserId(boolean wait) {
        JRGLog.d(TAG, "waitForCustomerUserId(" + wait + ")");
        AppsFlyerLib.getInstance().waitForCustomerUserId(wait);
    }

    public void setCustomerId(String customerId) {
        JRGLog.d(TAG, "CustomerUserId set to " + customerId);
        AppsFlyerLib.getInstance().setCustomerUserId(customerId);
    }

    /**
     * Each non-empty argument overwrites its key in the stored conversion map, while null or empty
     * ones keep the existing value. Because that map is the baseline for the duplicate check, a
     * value set here and repeated in a later conversion callback is removed from that callback's
     * map.
     */
    public void setAppsflyerProperties(String pid, String c, String af_status, String af_sub1, String af_sub2, String jrg_ua) {
    JRGLog.d(TAG, "setAppsflyerProperties: "+pid+":"+c+":"+af_status+":"+af_sub1+":"+af_sub2+":"+jrg_ua);
      if(conversionDataMap!=null){
        if(!TextUtils.isEmpty(pid)){
          conversionDataMap.put(AppsFlyerUtils.SOURCE, pid);
          JRGLog.d(TAG, "added pid: "+pid);
        }
        if(!TextUtils.isEmpty(c)){
          conversionDataMap.put(AppsFlyerUtils.CAMPAIGN, c);
          JRGLog.d(TAG, "added c: "+c);
        }
        if(!TextUtils.isEmpty(af_status)){
          conversionDataMap.put(AppsFlyerUtils.AF_STATUS, af_status);
          JRGLog.d(TAG, "added af_status: "+af_status);
        }
        if(!TextUtils.isEmpty(af_sub1)){
          conversionDataMap.put(AppsFlyerUtils.AF_SUB1, af_sub1);
          JRGLog.d(TAG, "added af_sub1: "+af_sub1);
        }
        if(!TextUtils.isEmpty(af_sub2)){
          conversionDataMap.put(AppsFlyerUtils.AF_SUB2, af_sub2);
          JRGLog.d(TAG, "added af_sub2: "+af_sub2);
        }
        if(!TextUtils.isEmpty(jrg_ua)) {
          conversionDataMap.put(AppsFlyerUtils.JRG_UA, jrg_ua);
          JRGLog.d(TAG, "added jrg_ua: "+jrg_ua);
        }
      }
    }

    /**
     * Builds a new HashMap, so the SDK's map is not changed; for example an Integer 3 becomes "3".
     */
    private Map<String, String> convertObjectMapToStringMap(Map<String, Object> objectMyMap) {
        Map<String, String> stringMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : objectMyMap.entrySet()) {
            stringMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return stringMap;
    }

    /**
     * Produces compact JSON with one string property per entry; key order follows HashMap
     * iteration and is not fixed.
     */
    private String convertMapToString(Map<String, String> map) {
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }

        return jsonObject.toString();
    }

    /**
     * Resolves the enum to its event name and sends the event with no values.
     */
    public void logEvent(AppsFlyerEvent appsFlyerEvent) {
        logEvent(appsFlyerEvent.eventName);
    }
    private void logEvent(String eventName) {
        // The value map stays empty, so the SDK receives only the event name.
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        // The event is sent only while the partner-sync preference is off; otherwise the call does
        // nothing.
        if (!SharedPreferencesHelper.getIsPartnerSyncEventsEnabled()) {
            AppsFlyerLib.getInstance().logEvent(GarrolinCore.getInstance(), eventName, eventValue);
        }


    }
    public void logEvent(AppsFlyerEvent appsFlyerEvent,Double revenue){
        logEvent(appsFlyerEvent.eventName, revenue);
    }
    /**
     * Sends the revenue with a fixed "USD" currency under the SDK's af_revenue and af_currency
     * keys, behind the same partner-sync preference check as the plain event.
     */
    private void logEvent(String eventName, Double revenue){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("af_revenue", revenue);
        params.put("af_currency", "USD");

        if (!SharedPreferencesHelper.getIsPartnerSyncEventsEnabled()) {
          AppsFlyerLib.getInstance().logEvent(GarrolinCore.getInstance(), eventName, params);
        }
    }
}
