/*
 * Calls the debug payload endpoint with two integer parameters and maps the reply to a
 * DebugResponse. getDebugBS enqueues the call directly rather than through
 * ServiceUtils.enqueueWithRetry, and the outcome reaches networkCallback through handleOnSuccess
 * or handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.DebugResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class DebugAPI extends GarrolinBaseAPI {

    private final DebugRequest debugRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), DebugRequest.class);

    public void getDebugBS(final int size, final int bsFrequency, final NetworkCallback<DebugResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        // size is sent as the time query parameter and bsFrequency as failNum. Both are primitive
        // ints, so both are always present in the URL.
        debugRequest.getDebugBS(requestCallID, size, bsFrequency).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, DebugResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    public interface DebugRequest {

        @GET(DebugConstants.URL)
        Call<ResponseBody> getDebugBS(@Header("callid") final String callId, @Query("time") final int size, @Query("failNum") final int bsFrequency);
    }

    private static class DebugConstants extends BaseConstants {
        private static final String URL = "/v1.3/debug-payload.php";
    }
}
