/*
 * Requests the values from the xadvars endpoint and delivers them to a NetworkCallback as an
 * XAdVarsResponse. The Retrofit proxy is built once in the constructor from the inherited session
 * client. Each call sends a timestamped call ID header, is enqueued through
 * ServiceUtils.enqueueWithRetry, and ends in the inherited success or failure handler.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.XAdVarsResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class XAdVarsAPI extends GarrolinBaseAPI {

    private static class XAdVarsConstants extends BaseConstants {
        private static final String URL = "/v1.3/xadvars.php";
    }

    public interface XAdVarsRequest {
        @GET(XAdVarsConstants.URL)
        Call<ResponseBody> getXAdVars(@Header("callid") final String callId);
    }

    private final XAdVarsRequest xAdVarsRequest;

    public XAdVarsAPI() {
        xAdVarsRequest = this.getGarrolinBaseRetrofitService(getSessionOkClient(), XAdVarsRequest.class);
    }

    public void getXAdVars(final NetworkCallback<XAdVarsResponse> networkCallback) {
        final String baseCallID = getCallID();

        // The base ID is followed by epoch milliseconds, so base "abc" at 1234 ms gives "abc1234".
        String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());
        Call<ResponseBody> callServer = xAdVarsRequest.getXAdVars(requestCallID);

        ServiceUtils.enqueueWithRetry(callServer, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stamped on arrival, so the gap from requestCallID shows how long the call took.
                String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, XAdVarsResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }
}
