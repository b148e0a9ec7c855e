/*
 * Fetches alerts from the server with only a callid header. The constructor binds the Retrofit
 * interface to the session OkHttp client. getAlerts builds the call, queues it through
 * ServiceUtils.enqueueWithRetry, and forwards the reply to handleOnSuccess with
 * AlertsResponse.class, or the error to handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.AlertsResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class AlertsAPI extends GarrolinBaseAPI {
    private final AlertsRequest alertsRequest;

    public AlertsAPI() {
        super();
        alertsRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), AlertsRequest.class);
    }

    public void getAlerts(final NetworkCallback<AlertsResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String callID = baseCallID + String.valueOf(System.currentTimeMillis());
        Call<ResponseBody> call = alertsRequest.getAlerts(callID);

        ServiceUtils.enqueueWithRetry(call, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Recomputed at callback time, so it carries the same base id as callID but the
                // time the reply arrived, which lets the two be matched and compared.
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, callID, passedResponseCallID, networkCallback, AlertsResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, callID, passedResponseCallID, networkCallback);
            }
        });
    }

    public interface AlertsRequest {
        /**
         * The path comes from AlertsConstants.URL, which must stay a compile-time constant to be
         * allowed in this annotation.
         */
        @GET(AlertsConstants.URL)
        Call<ResponseBody> getAlerts(@Header("callid") final String callID);
    }

    private static class AlertsConstants extends GarrolinBaseAPI.BaseConstants {
        private static final String URL = "/v1.3/alerts.php";
    }
}
