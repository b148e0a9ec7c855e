package com.selnotix.tracker;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Sends one tracked event as a form POST to "<base url>events/<event type>", where the base url
 * comes from the tracker's cname. Transport failures are retried by HttpManager.
 */
public class TrackerAPI {
    private static final String TAG = TrackerAPI.class.getCanonicalName();

    private static TrackerService service;
    private static String serviceBaseUrl;

    interface TrackerService {
        @FormUrlEncoded
        @POST("events/{event_type}")
        Call<ResponseBody> trackEvent(@Path("event_type") String eventType, @FieldMap Map<String, Object> data);
    }

    private static synchronized TrackerService getService() {
        String baseUrl = EventTracker.getInstance().getBaseUrl();
        if (service == null || !baseUrl.equals(serviceBaseUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(HttpManager.getBaseOkHttpClient())
                    .build()
                    .create(TrackerService.class);
            serviceBaseUrl = baseUrl;
        }
        return service;
    }

    static void trackEvent(Map<String, Object> data, String eventType, Callback<ResponseBody> callback) {
        try {
            HttpManager.enqueueWithRetry(getService().trackEvent(eventType, data), callback);
        } catch (IllegalArgumentException e) {
            // An unusable base url (no cname yet) drops the event.
            EventTrackerLog.getLogger().e(TAG, "Cannot send event " + eventType + ": " + e.getMessage());
        }
    }
}
