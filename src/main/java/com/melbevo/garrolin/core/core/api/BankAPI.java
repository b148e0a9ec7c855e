/*
 * Fetches data from the bank endpoint and delivers it to a NetworkCallback typed for BankResponse.
 * The constructor binds the BankRequest interface to the session OkHttp client. getBank builds a
 * call tagged with a timestamped id, queues it through ServiceUtils.enqueueWithRetry, and passes
 * the reply to handleOnSuccess or the error to handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.BankResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class BankAPI extends GarrolinBaseAPI {
    private final BankRequest bankRequest;

    public BankAPI() {
        super();
        bankRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), BankRequest.class);
    }

    public void getBank(final NetworkCallback<BankResponse> networkCallback) {
        final String baseCallID = getCallID();
        // callID keeps the send time, and the callbacks below rebuild an id from the same base
        // with the arrival time; for example, "x1000" is sent and "x1250" is received.
        final String callID = baseCallID + String.valueOf(System.currentTimeMillis());
        final Call<ResponseBody> call = bankRequest.getUserBank(callID);

        ServiceUtils.enqueueWithRetry(call, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, callID, passedResponseCallID, networkCallback, BankResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, callID, passedResponseCallID, networkCallback);
            }
        });
    }

    public interface BankRequest {
        @GET(BankConstants.URL)
        Call<ResponseBody> getUserBank(@Header("callid") final String callID);
    }

    /**
     * Extends BaseConstants by its simple name, the same nested class that the other APIs reach as
     * GarrolinBaseAPI.BaseConstants.
     */
    private static class BankConstants extends BaseConstants {
        private static final String URL = "/v1.3/bank.php";
    }
}
