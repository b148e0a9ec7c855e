/*
 * Fetches the OG template through a Retrofit interface built once per instance over the session
 * HTTP client. getOGTemplate stamps a call id with the current time and sends the session token as
 * a query parameter. It then queues the call through ServiceUtils.enqueueWithRetry. The callback
 * passes the outcome, with a second time-stamped id, to the base class's handleOnSuccess or
 * handleOnFailure, which report to the caller's NetworkCallback.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.OGTemplateResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class OGTemplateAPI extends GarrolinBaseAPI {

    /**
     * Built when the instance is constructed, so GarrolinCore must already hold the API URL; a
     * later URL change only reaches new instances.
     */
    private final OGTemplateRequest ogTemplateRequest = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(GarrolinCore.getInstance().getApiUrl())
            .client(getSessionOkClient())
            .build()
            .create(OGTemplateRequest.class);

    private class OGTemplateConstants extends GarrolinBaseAPI.BaseConstants{
        /**
         * End point for the OG template
         */
        public static final String OG_TEMPLATE_URL = "/v1.3/og_template.php";
    }

    public void getOGTemplate(final NetworkCallback<OGTemplateResponse> networkCallback) {

        final String callId = getCallID();

        // The prefix is fixed and only the time changes, so for prefix "abc" at time 1000 the
        // request id is "abc1000".
        final String requestCallId = callId+System.currentTimeMillis();

        Call<ResponseBody> ogTemplateCall = ogTemplateRequest.getOGTemplate(requestCallId, getSessionToken());

        ServiceUtils.enqueueWithRetry(ogTemplateCall, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Taken when the reply arrives, so it shares the request id's prefix but not its
                // time: a request at 1000 and a reply at 1250 give "abc1000" and "abc1250".
                String responseCallId = callId+System.currentTimeMillis();

                handleOnSuccess(call, response, requestCallId, responseCallId, networkCallback, OGTemplateResponse.class);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                String responseCallId = callId+System.currentTimeMillis();

                handleOnFailure(call, t, requestCallId, responseCallId, networkCallback);
            }
        });

    }

    public interface OGTemplateRequest {
        /**
         * The path starts with a slash, so Retrofit resolves it from the host root of the API URL
         * and drops any path the base URL carries.
         */
        @GET(OGTemplateConstants.OG_TEMPLATE_URL)
        Call<ResponseBody> getOGTemplate(@Header("callid") String callid, @Query("auth_token") String authToken);

    }

}
