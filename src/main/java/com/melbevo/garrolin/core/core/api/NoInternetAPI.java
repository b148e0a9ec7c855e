/*
 * Sends a report of a failed API call to its own reporting host. reportNetworkEvent in
 * GarrolinBaseAPI creates one instance per transport failure and calls reportNoInternet with the
 * failed URL, the call details and the stack trace. The details are packed into one JSON string
 * and posted as a form field, alongside the call ID header and the session token query. The call
 * is sent asynchronously, and its outcome is only logged.
 */
package com.melbevo.garrolin.core.core.api;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.PropertyUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class NoInternetAPI extends GarrolinBaseAPI {
    /**
     * This uses its own host, separate from GarrolinCore's API URL: the setting no_internet_url of
     * assets/garrolin.properties, with https://203.0.113.49 when the setting is absent. Each
     * instance builds its own Retrofit but reuses the shared session client, so the session
     * interceptor also applies to these reports.
     */
    private final NoInternetRequest noInternetRequest = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(PropertyUtils.getProperty("no_internet_url", "https://203.0.113.49"))
            .client(getSessionOkClient())
            .build()
            .create(NoInternetRequest.class);

    public NoInternetAPI() {
    }

    /**
     * Only the status code, body, header, duration and stack trace go into the JSON payload. The
     * failed URL, call ID and session token travel separately, as query and header values.
     */
    public void reportNoInternet(String failedApiEndPoint, String statusCode, String body, String header, String duration, String callID, String stackTrace) {
        JsonObject payload = new JsonObject();
        payload.addProperty(NoInternetConstants.STATUS_CODE, statusCode);
        payload.addProperty(NoInternetConstants.BODY, body);
        payload.addProperty(NoInternetConstants.HEADER, header);
        payload.addProperty(NoInternetConstants.DURATION, duration);
        payload.addProperty(NoInternetConstants.STACK_TRACE, stackTrace);

        // The whole payload is sent as one string in the form field named by PAYLOAD, not as
        // separate form fields.
        Call<ResponseBody> noInternetCall = noInternetRequest.reportNoInternet(callID, getSessionToken(), failedApiEndPoint, payload.toString());

        // enqueue returns at once. Neither outcome reaches the code that asked for the report;
        // both are written to the log only.
        noInternetCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JRGLog.d("NoInternetAPI", "success");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                JRGLog.d("NoInternetAPI", "failure");
            }
        });
    }

    /**
     * The call ID is sent as a header, while the session token and the failed endpoint are sent as
     * URL query parameters.
     */
    public interface NoInternetRequest {
        @FormUrlEncoded
        @POST(NoInternetConstants.URL)
        Call<ResponseBody> reportNoInternet(@Header(NoInternetConstants.CALL_ID) String callID,
                                            @Query(NoInternetConstants.AUTH) String auth,
                                            @Query(NoInternetConstants.FAILED_API_END_POINT) String failedApiEndPoint,
                                            @Field(NoInternetConstants.PAYLOAD) String payload);
    }

    private class NoInternetConstants extends BaseConstants {
        /**
         * The leading slash makes Retrofit resolve this path from the host root, so any path in
         * the configured base URL is dropped.
         */
        private static final String URL = V_1_3 + "/nointernet.php";
        private static final String PAYLOAD = "pkg";
        private static final String BODY = "body";
        private static final String HEADER = "header";
        private static final String FAILED_API_END_POINT = "failed_api_end_point";
        private static final String STATUS_CODE = "status_code";
        private static final String STACK_TRACE = "st";
        private static final String DURATION = "duration";
    }
}
