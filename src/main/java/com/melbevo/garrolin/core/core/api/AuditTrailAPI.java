/*
 * Fetches the account history from the audit-trail endpoint and reports it through a
 * NetworkCallback for AuditTrailResponse. The constructor builds the Retrofit service on the
 * session OkHttp client. getAccountHistory creates the call with a timestamped call id, queues it
 * with ServiceUtils.enqueueWithRetry, and passes the reply or failure to handleOnSuccess or
 * handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.AuditTrailResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class AuditTrailAPI extends GarrolinBaseAPI {
    private final AuditTrailRequest auditTrailRequest;

    public AuditTrailAPI() {
        super();
        auditTrailRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), AuditTrailRequest.class);
    }

    public void getAccountHistory(final NetworkCallback<AuditTrailResponse> networkCallback) {
        final String baseCallID = getCallID();
        // getCallID is read once into baseCallID, so the request id and the ids built in the
        // callbacks share the same prefix and differ only in their millisecond suffix.
        final String callID = baseCallID + String.valueOf(System.currentTimeMillis());
        Call<ResponseBody> call = auditTrailRequest.getAccountHistory(callID);

        ServiceUtils.enqueueWithRetry(call, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, callID, passedResponseCallID, networkCallback, AuditTrailResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A fresh timestamp here records when the failure arrived, not when the request
                // was sent.
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, callID, passedResponseCallID, networkCallback);
            }
        });
    }

    public interface AuditTrailRequest {
        @GET(AuditTrailConstants.URL)
        Call<ResponseBody> getAccountHistory(@Header("callid") final String callID);
    }

    private static class AuditTrailConstants extends GarrolinBaseAPI.BaseConstants {
        private static final String URL = "/v1.3/audit_trail.php";
    }
}
