/*
 * Reports the user's do-not-sell choice to optdns.php. The constructor builds the Retrofit service
 * once from the client returned by getSessionOkClient. optDns enqueues the GET through
 * ServiceUtils.enqueueWithRetry and passes the outcome to the inherited handleOnSuccess or
 * handleOnFailure, along with the OptDnsResponse class and a request and response call ID.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.OptDnsResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class OptDnsAPI extends GarrolinBaseAPI
{
    private final OptDnsRequest optDnsRequest;

    public OptDnsAPI()
    {
        optDnsRequest = getGarrolinBaseRetrofitService(
                getSessionOkClient(), OptDnsRequest.class);
    }

    public void optDns(boolean dns, final NetworkCallback<OptDnsResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        // This is the base call ID plus the current epoch milliseconds. The response ID built in
        // the callbacks uses the same base with a later time, so base "ab" at 1500 and 1620 gives
        // "ab1500" and "ab1620".
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(optDnsRequest.optDns(requestCallID, dns), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, OptDnsResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    public interface OptDnsRequest
    {
        /**
         * The primitive boolean cannot be null, so do_not_sell is always present in the URL, as
         * "true" or "false".
         */
        @GET(OptDnsConstants.URL)
        Call<ResponseBody> optDns(@Header("callid") final String callID, @Query(OptDnsConstants.DO_NOT_SELL) boolean dns);
    }

    private static class OptDnsConstants extends BaseConstants
    {
        final private static String URL = "/v1.3/optdns.php";
        final private static String DO_NOT_SELL = "do_not_sell";
    }
}
