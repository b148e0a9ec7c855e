/*
 * Turns mediation events and errors into JSON payloads and POSTs them asynchronously through the
 * helper's OkHttp client. The record methods build the event-specific fields and add adapter
 * details when an adapter is given. They then call writeEvent, which fills in device, app,
 * configuration and user fields and attaches the "keen" object. Finally postToUrl sends the
 * payload to the endpoint plus "/events/" plus the event name. Fields are only added when their
 * key is missing, so values set earlier always win over later defaults. Every method except
 * getStackTrace and the network callbacks asserts it runs on the main looper.
 */
package com.draratix.mediate;

import android.os.Build;
import android.util.Log;

import com.draratix.mediate.model.AnalyticsEvent;
import com.draratix.mediate.model.Configuration;
import com.draratix.mediate.model.VirtualCurrency;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import okhttp3.hyprmx.Call;
import okhttp3.hyprmx.Callback;
import okhttp3.hyprmx.MediaType;
import okhttp3.hyprmx.Request;
import okhttp3.hyprmx.RequestBody;
import okhttp3.hyprmx.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HyprMediateAnalyticsManager {

    /**
     * Supplies configuration, endpoints, API keys, device data and the HTTP client for every
     * payload this class builds.
     */
    protected HyprMediateHelper helper;

    public HyprMediateAnalyticsManager(HyprMediateHelper helper) {
        this.helper = helper;
    }

    /**
     * Flattens the printed stack trace to one line, so it can sit in a single log entry or JSON
     * string.
     */
    private static String getStackTrace(final Exception e) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        String strace = result.toString();
        // Each newline and tab becomes a space; for example "Exception: x\n\tat A.b" becomes
        // "Exception: x  at A.b".
        strace = strace.replaceAll("\n", " ");
        strace = strace.replaceAll("\t", " ");
        return strace;
    }

    /**
     * Changes and returns the same object it is given, or a new one when given null. Keys already
     * present in parameters are kept.
     */
    protected JSONObject addAdapterInfoToParameters(JSONObject parameters, HyprMediateAdapter adapter) throws JSONException {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        JSONObject editableParameters = parameters;

        if (editableParameters == null) {
            editableParameters = new JSONObject();
        }

        String adapterName = helper.adapterName(adapter);
        updateDictionaryIfKeyDoesNotExist(editableParameters, "ad_provider_name", adapterName);
        // The info map is keyed by adapter name. When the name has no entry, ad_provider_id and
        // ad_provider_eCPM are simply left out.
        HyprMediateAdapterInfo adapterInfo = helper.adapterInfos().get(adapterName);
        if (adapterInfo != null) {
            updateDictionaryIfKeyDoesNotExist(editableParameters, "ad_provider_id", adapterInfo.adProviderId());
            updateDictionaryIfKeyDoesNotExist(editableParameters, "ad_provider_eCPM", adapterInfo.eCPM());
        }
        // The version fields come from the adapter itself, so they are added even when no adapter
        // info is found.
        updateDictionaryIfKeyDoesNotExist(editableParameters, "ad_provider_adapter_version", adapter.version());
        updateDictionaryIfKeyDoesNotExist(editableParameters, "ad_provider_sdk_version", adapter.adProviderSdkVersion());

        return editableParameters;
    }

    /**
     * Builds
     * {"addons":[{"name":"keen:ip_to_geo","input":{"ip":"ip_address"},"output":"ip_geo_info"}]}.
     * The addon reads the "ip_address" field that writeEvent sets and writes its result under
     * "ip_geo_info".
     */
    protected JSONObject getKeenObject() throws JSONException {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        JSONObject keen = new JSONObject();

        JSONObject ipToGeoInput = new JSONObject();
        ipToGeoInput.put("ip", "ip_address");

        JSONArray addons = new JSONArray();

        JSONObject addon = new JSONObject();
        addon.put("name", "keen:ip_to_geo");
        addon.put("input", ipToGeoInput);
        addon.put("output", "ip_geo_info");

        addons.put(addon);

        keen.put("addons", addons);

        return keen;
    }

    /**
     * Only writes to the local error log; it sends nothing over the network. JSONObject.get throws
     * JSONException when error_type or error_description is missing, and callers turn that into a
     * RuntimeException.
     */
    public void logError(JSONObject parameters, HyprMediateAdapter adapter, Exception exception) throws JSONException {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        String errorLog;

        // With no adapter the line has no "[adapter] " prefix. For example, error_type "X",
        // error_description "Y" and no exception produce "X - Y".
        if (adapter == null) {
            errorLog = "" +
                    ((parameters == null) ? "null" : parameters.get("error_type")) + " - " +
                    ((parameters == null) ? "null" : parameters.get("error_description")) +
                    ((exception == null) ? "" : " - " + getStackTrace(exception));
        }
        else {
            errorLog = "[" + adapter + "] " +
                    ((parameters == null) ? "null" : parameters.get("error_type")) + " - " +
                    ((parameters == null) ? "null" : parameters.get("error_description")) +
                    ((exception == null) ? "" : " - " + getStackTrace(exception));
        }

        HyprMediateLog.e(errorLog);
    }

    /**
     * Fire-and-forget: the call is queued and this method returns at once. The result is only
     * logged, never reported back to the caller.
     */
    protected void postToUrl(String url, JSONObject parameters, String apiKey) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        String postBody;

        try {
            // If serialization raises an AssertionError, a fixed error body is posted instead, so
            // the request is still sent.
            postBody = parameters.toString();
        }
        catch (AssertionError e) {
            postBody = "{error_type:\"analyticsJsonSerializationError\",error_title:\"HYPRMediateAnalyticsManager postToURL\",error_description:\"JSON toString failed\"}";
        }

        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, postBody);
        Request request = new Request.Builder()
                .url(url)
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("Authorization", apiKey)
                .header("Content-Length", String.valueOf(postBody.length()))
                .post(body)
                .build();

        // postBody is assigned in two places, so an effectively final copy is needed for the
        // anonymous callback to capture it.
        final String finalPostBody = postBody;

        // OkHttp runs these callbacks on its own worker threads, not the main looper, which is why
        // they only log and touch no shared state.
        helper.okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HyprMediateLog.w("Analytics error: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBody = "";
                try {
                    responseBody = response.body().string();
                    JSONObject json = new JSONObject(responseBody);
                    // A JSON response with a "created" key counts as success. Any other body, or a
                    // read or parse failure, falls through to the debug log below with the posted
                    // payload.
                    if (json.has("created")) {
                        return;
                    }
                } catch (Exception e) {
                    HyprMediateLog.e("Exception getting body of analytics endpoint response.", e);
                }
                HyprMediateLog.d("Error: Given a POST of\n" + finalPostBody + "\n" + "analytics endpoint returned \n + " + responseBody);
            }
        });
    }

    /**
     * Does nothing when analytics logging is disabled. The caller's context string is added before
     * the adapter details and the defaults in writeEvent.
     */
    protected void recordAnalyticsEvent(HYPRMediateAnalyticsEvent hyprEvent, HyprMediateAdapter adapter, String context) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        if (helper.getAnalyticsLoggingEnabled()) {
            try {
                JSONObject parameters = new JSONObject();
                updateDictionaryIfKeyDoesNotExist(parameters, "context", context);

                if (adapter != null) {
                    parameters = addAdapterInfoToParameters(parameters, adapter);
                }

                writeEvent(hyprEvent, parameters, helper.analyticsEndpoint(), helper.analyticsAPIKey());
            }
            catch (JSONException ex) {
                HyprMediateLog.e("JSON Exception recording event = " + hyprEvent + " " + Log.getStackTraceString(ex));
                // A JSON failure while building the payload is logged and then rethrown unchecked,
                // so it reaches the caller instead of being dropped.
                throw new RuntimeException(ex);
            }
        }
    }

    protected void recordAnalyticsRewardEvent(HYPRMediateAnalyticsEvent hyprEvent, HyprMediateAdapter adapter, String context, double eCPM, long virtualCurrencyAwarded) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        if (helper.getAnalyticsLoggingEnabled()) {
            try {
                JSONObject parameters = new JSONObject();

                // Reads the configuration field directly and expects it and its virtualCurrency to
                // be non-null.
                final VirtualCurrency virtualCurrency = helper.currentConfiguration.virtualCurrency;
                // eCPM is set with put before addAdapterInfoToParameters runs. Because that method
                // never overwrites a key, the eCPM passed by the caller wins over the eCPM in the
                // adapter info.
                parameters.put("ad_provider_eCPM", eCPM);
                parameters.put("virtual_currency_exchange_rate", virtualCurrency.exchangeRate);
                parameters.put("virtual_currency_awarded", virtualCurrencyAwarded);
                parameters.put("virtual_currency_name", virtualCurrency.name);
                parameters.put("virtual_currency_reward_max", virtualCurrency.rewardMax);
                parameters.put("virtual_currency_reward_min", virtualCurrency.rewardMin);
                parameters.put("virtual_currency_round_up", virtualCurrency.roundUp);

                updateDictionaryIfKeyDoesNotExist(parameters, "context", context);

                if (adapter != null) {
                    parameters = addAdapterInfoToParameters(parameters, adapter);
                }

                writeEvent(hyprEvent, parameters, helper.analyticsEndpoint(), helper.analyticsAPIKey());
            }
            catch (JSONException ex) {
                HyprMediateLog.e("JSON Exception recording event = " + hyprEvent + " " + Log.getStackTraceString(ex));
                throw new RuntimeException(ex);
            }
        }
    }

    public void recordError(AnalyticsEvent analyticsEvent, HyprMediateAdapter adapter) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        recordError(analyticsEvent, adapter, null);
    }

    /**
     * The local log line is always written. The payload is posted only when analytics logging is
     * enabled, and it goes to the error-reporting endpoint and key, not the analytics ones.
     */
    public void recordError(AnalyticsEvent analyticsEvent, HyprMediateAdapter adapter, Exception exception) {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        JSONObject parameters = null;

        try {
            if (analyticsEvent != null) {
                parameters = analyticsEvent.toJSON();
            }
            logError(parameters, adapter, exception);

            if (helper.getAnalyticsLoggingEnabled()) {
                // toJSON is skipped for a null event, so an empty object is created here. It still
                // receives adapter and device fields.
                if (parameters == null) {
                    parameters = new JSONObject();
                }

                if (adapter != null) {
                    parameters = addAdapterInfoToParameters(parameters, adapter);
                }

                if (exception != null) {
                    parameters.put("stack_trace", getStackTrace(exception));
                }

                writeEvent(HYPRMediateAnalyticsEvent.HYPRMediateAnalyticsEventError, parameters, helper.errorReportingEndpoint(), helper.errorReportingAPIKey());
            }
        }
        catch (JSONException e) {
            HyprMediateLog.e("JSON Exception recording error = " + Log.getStackTraceString(e));
            throw new RuntimeException(e);
        }
    }

    /**
     * Posts each pending validation error as a separate error event, then clears the list.
     */
    protected void reportPendingValidationErrorsForAppConfig() {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        List<AnalyticsEvent> validationErrors = helper.validationErrors();

        try {
            if (helper.getAnalyticsLoggingEnabled()) {
                for (AnalyticsEvent analyticsEvent : validationErrors) {
                    JSONObject parameters = analyticsEvent.toJSON();
                    logError(parameters, null, null);
                    writeEvent(HYPRMediateAnalyticsEvent.HYPRMediateAnalyticsEventError, parameters, helper.errorReportingEndpoint(), helper.errorReportingAPIKey());
                }
            }
        }
        catch (JSONException ex) {
            HyprMediateLog.e("JSONException while recording validation errors : " + Log.getStackTraceString(ex));
            throw new RuntimeException(ex);
        }

        // The clear also runs when logging is disabled, so those errors are dropped unsent. A
        // JSONException rethrow skips the clear and leaves the list in place.
        helper.clearValidationErrors();
    }

    /**
     * Never overwrites and skips null values. For example, with {"context":"a"}, calling it with
     * key "context" and value "b" leaves "a" in place.
     */
    protected void updateDictionaryIfKeyDoesNotExist(JSONObject dictionary, String key, Object object) throws JSONException {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        if (!dictionary.has(key) && object != null) {
            dictionary.putOpt(key, object);
        }
    }

    /**
     * Adds shared fields around the caller's parameters and posts the result. It changes the
     * passed object directly.
     */
    protected void writeEvent(HYPRMediateAnalyticsEvent event, JSONObject parameters, String analyticsEndPoint, String apiKey) throws JSONException {
        HyprUtilities.getInstance().assertMyLooperIsMainLooper();

        JSONObject editableParameters = parameters;

        // With no endpoint, nothing is posted and the parameters are left unchanged.
        if (analyticsEndPoint == null) {
            HyprMediateLog.e("Error: Reporting endpoint unavailable.");
            return;
        }

        Configuration configuration = helper.currentConfiguration();

        // The full server configuration and the generated configuration are attached only when
        // logFullConfig is on and a configuration exists.
        if (helper.logFullConfig() && configuration != null) {
            updateDictionaryIfKeyDoesNotExist(editableParameters, "config_from_server", configuration.toJSON());
            updateDictionaryIfKeyDoesNotExist(editableParameters, "generated_config", helper.generateCurrentConfiguration());
        }

        updateDictionaryIfKeyDoesNotExist(editableParameters, "daily_view_count", HyprMediate.getInstance().userCapping.todaysViewCount());
        updateDictionaryIfKeyDoesNotExist(editableParameters, "platform", System.getProperty("os.name") + "");
        updateDictionaryIfKeyDoesNotExist(editableParameters, "platform_name", "Android");
        updateDictionaryIfKeyDoesNotExist(editableParameters, "platform_version", Build.VERSION.RELEASE);
        updateDictionaryIfKeyDoesNotExist(editableParameters, "device_type", Build.MODEL);

        // A fixed literal string is stored as the IP address. The keen addon from getKeenObject
        // reads this field.
        updateDictionaryIfKeyDoesNotExist(editableParameters, "ip_address", "${keen.ip}");
        updateDictionaryIfKeyDoesNotExist(editableParameters, "connection_type", helper.getConnectionType());
        updateDictionaryIfKeyDoesNotExist(editableParameters, "device_locale", helper.locale());

        if (configuration != null) {
            updateDictionaryIfKeyDoesNotExist(editableParameters, "generation_number", configuration.generationNumber);
            updateDictionaryIfKeyDoesNotExist(editableParameters, "app_id", configuration.appID);
            updateDictionaryIfKeyDoesNotExist(editableParameters, "app_name", configuration.appName);
            updateDictionaryIfKeyDoesNotExist(editableParameters, "distributor_id", configuration.distributorID);
            updateDictionaryIfKeyDoesNotExist(editableParameters, "distributor_name", configuration.distributorName);
        }

        updateDictionaryIfKeyDoesNotExist(editableParameters, "sdk_version", HyprMediate.getInstance().version());
        updateDictionaryIfKeyDoesNotExist(editableParameters, "adapter_api_version", 3);
        updateDictionaryIfKeyDoesNotExist(editableParameters, "is_production", !helper.isDevelopmentBuild());
        updateDictionaryIfKeyDoesNotExist(editableParameters, "user_id", helper.userId());

        if (helper.customInfo() != null) {
            updateDictionaryIfKeyDoesNotExist(editableParameters, "custom_info", new JSONObject(helper.customInfo().customInfo));
        }

        // Exactly one identity is sent. With no advertising id the device id is used. Otherwise
        // the advertising id is sent, along with a tracking flag that is the inverse of the
        // opt-out value.
        if (helper.gaid() == null) {
            updateDictionaryIfKeyDoesNotExist(editableParameters, "device_unique_id", helper.deviceId());
        }
        else {
            updateDictionaryIfKeyDoesNotExist(editableParameters, "advertising_id", helper.gaid());
            updateDictionaryIfKeyDoesNotExist(editableParameters, "advertising_tracking_enabled", !helper.optedOutGaid());
        }
        updateDictionaryIfKeyDoesNotExist(editableParameters, "bundle_id", helper.getPackageName());
        updateDictionaryIfKeyDoesNotExist(editableParameters, "installer_package_name", helper.getInstallerName());
        updateDictionaryIfKeyDoesNotExist(editableParameters, "application_version_name", helper.versionName());
        updateDictionaryIfKeyDoesNotExist(editableParameters, "application_version_code", helper.versionCode());

        // Uses put instead of the conditional helper, so any "keen" key the caller supplied is
        // replaced.
        editableParameters.put("keen", getKeenObject());

        // For example, endpoint "E" and an event named "N" post to "E/events/N".
        postToUrl(analyticsEndPoint + "/events/" + event.getEventName(), editableParameters, apiKey);
    }

}
