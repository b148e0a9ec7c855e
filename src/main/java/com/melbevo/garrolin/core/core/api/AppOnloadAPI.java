/*
 * Requests the app-onload data and hands the result to a NetworkCallback typed for
 * AppOnloadResponse. The constructor binds the Retrofit interface to the session OkHttp client.
 * getAppOnload stamps a call id, queues the call through ServiceUtils.enqueueWithRetry, and sends
 * the reply or error to the base class handlers.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.AppOnloadResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class AppOnloadAPI extends GarrolinBaseAPI {
    private final AppOnloadRequest appOnloadRequest;

    public AppOnloadAPI() {
        super();
        appOnloadRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), AppOnloadRequest.class);
    }

    public void getAppOnload(final NetworkCallback<AppOnloadResponse> networkCallback) {
        final String baseCallID = getCallID();
        // Appending the long directly gives the same text as String.valueOf does in the sibling
        // APIs; for example, base "x" at 1000 gives "x1000".
        final String callID = baseCallID + System.currentTimeMillis();
        Call<ResponseBody> call = appOnloadRequest.getVersionCheck(callID);

        ServiceUtils.enqueueWithRetry(call, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String passedResponseCallID = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, callID, passedResponseCallID, networkCallback, AppOnloadResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String passedResponseCallID = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, callID, passedResponseCallID, networkCallback);
            }
        });
    }

    public interface AppOnloadRequest {
        /**
         * The Java method is named getVersionCheck but requests app_onload.php; callers reach it
         * through getAppOnload.
         */
        @GET(AppOnloadConstants.URL)
        Call<ResponseBody> getVersionCheck(@Header("callid") final String callID);
    }

    private static class AppOnloadConstants extends GarrolinBaseAPI.BaseConstants {
        private static final String URL = "/v1.3/app_onload.php";
    }
}
