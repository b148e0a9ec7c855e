/*
 * Fetches the Go tiles with one GET and passes the parsed GoResponse, or the failure, to the
 * caller's NetworkCallback. getGo stamps a request call id and queues the call through
 * ServiceUtils.enqueueWithRetry. It then routes the outcome to the inherited handleOnSuccess or
 * handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.GoResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Client for go.php: the wallet's "Go" tiles of the signed-in user.
 */
public class GoAPI extends GarrolinBaseAPI {

    private final GoRequest goRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), GoRequest.class);

    public void getGo(final NetworkCallback<GoResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(goRequest.getGo(requestCallID), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stamped on arrival, so base "A" sent at 1500 and answered at 1720 gives the ids
                // "A1500" and "A1720".
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, GoResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    private static class GoConstants extends BaseConstants {
        /**
         * The leading slash makes Retrofit resolve the path from the host root, replacing any path
         * in the base URL.
         */
        private static final String URL = "/v1.3/go.php";
    }

    public interface GoRequest {
        @GET(GoConstants.URL)
        Call<ResponseBody> getGo(@Header("callid") final String callId);
    }
}
