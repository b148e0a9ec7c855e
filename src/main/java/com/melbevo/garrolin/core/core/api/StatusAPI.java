/*
 * Sends one GET to the status endpoint and delivers the reply to a NetworkCallback as a
 * StatusResponse. The constructor builds the Retrofit proxy once from the inherited session
 * client. Each getStatus call then stamps a call ID header, enqueues the call through
 * ServiceUtils.enqueueWithRetry, and passes the outcome to the inherited handleOnSuccess or
 * handleOnFailure. The response body stays raw until it reaches those handlers, which are given
 * the target class.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.StatusResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class StatusAPI extends GarrolinBaseAPI {

    private static class StatusConstants extends BaseConstants {
        private static final String URL = "/v1.3/status.php";
    }

    /**
     * Retrofit generates the implementation at runtime. The body is kept as a raw ResponseBody so
     * that handleOnSuccess receives it together with StatusResponse.class.
     */
    public interface StatusRequest {
        @GET(StatusConstants.URL)
        Call<ResponseBody> getVersionCheck(@Header("callid") final String callId);
    }

    private final StatusRequest statusRequest;

    /**
     * Default constructor for StatusAPI object
     */
    public StatusAPI() {
        // The proxy is built once per instance, so every getStatus call on this object reuses the
        // same proxy and session client.
        statusRequest = this.getGarrolinBaseRetrofitService(getSessionOkClient(), StatusRequest.class);
    }

    /**
     * Gets the status of the app
     *
     * @param networkCallback NetworkCallback object with success and failure methods to handle the async response
     */
    public void getStatus(final NetworkCallback<StatusResponse> networkCallback) {
        final String baseCallID = getCallID();

        // The header value is the base ID with the current epoch milliseconds appended. For
        // example, base "abc" at 1234 ms gives "abc1234", so repeated calls that share a base
        // still send different IDs.
        String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());
        Call<ResponseBody> callServer = statusRequest.getVersionCheck(requestCallID);

        ServiceUtils.enqueueWithRetry(callServer, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // This second stamp is taken when the reply arrives, so it differs from
                // requestCallID by the time the call took. Both values go to the handler.
                String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, StatusResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The failure path stamps the same way, so the handler receives both moments
                // whichever way the call ends.
                String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });

    }
}
