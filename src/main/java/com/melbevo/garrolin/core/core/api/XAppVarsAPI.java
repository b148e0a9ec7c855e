/*
 * Fetches the XAppVars data with a single GET that carries only the call id header, with no
 * session token or query parameters. getXAppVars stamps the call id with the current time and
 * queues the call through ServiceUtils.enqueueWithRetry. It then lets the base class's
 * handleOnSuccess or handleOnFailure turn the result into an XAppVarsResponse or a failure for the
 * caller's NetworkCallback.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.XAppVarsResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class XAppVarsAPI extends GarrolinBaseAPI {

    /**
     * Built at construction, so GarrolinCore must already hold the API URL.
     */
    private final XAppVarsRequest xAppVarsRequest = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(GarrolinCore.getInstance().getApiUrl())
            .client(getSessionOkClient())
            .build()
            .create(XAppVarsRequest.class);

    private class XAppVarsConstants extends GarrolinBaseAPI.BaseConstants{
        /**
         * End point for XAppVars
         */
        public static final String URL = "/v1.3/xappvars.php";

    }

    public void getXAppVars(final NetworkCallback<XAppVarsResponse> networkCallback) {

        final String callId = getCallID();

        // For call id prefix "abc" at time 1000 this is "abc1000".
        final String requestCallId = callId+System.currentTimeMillis();

        Call<ResponseBody> xAppVarsCall = xAppVarsRequest.getXAppVars(requestCallId);

        ServiceUtils.enqueueWithRetry(xAppVarsCall, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Recomputed at reply time, so a reply 250 ms later gives "abc1250" against the
                // request's "abc1000".
                String responseCallId = callId+System.currentTimeMillis();

                handleOnSuccess(call, response, requestCallId, responseCallId, networkCallback, XAppVarsResponse.class);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                String responseCallId = callId+System.currentTimeMillis();

                handleOnFailure(call, t, requestCallId, responseCallId, networkCallback);
            }
        });

    }

    public interface XAppVarsRequest {
        /**
         * The path starts with a slash, so Retrofit resolves it from the host root of the API URL
         * and drops any path the base URL carries.
         */
        @GET(XAppVarsConstants.URL)
        Call<ResponseBody> getXAppVars(@Header("callid") String callid);

    }

}
