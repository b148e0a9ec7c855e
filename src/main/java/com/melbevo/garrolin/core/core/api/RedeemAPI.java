/*
 * Redeems one step of an opportunity by sending the opportunity IDs, the step number and a token
 * to the redeem endpoint as query parameters of a GET. The token is first wrapped in a small JSON
 * object. The reply is parsed as a RedeemResponse by handleOnSuccess, and errors go through
 * handleOnFailure, both reporting to the caller's NetworkCallback. The Retrofit service is built
 * once in the constructor on the session client.
 */
package com.melbevo.garrolin.core.core.api;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.RedeemResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class RedeemAPI extends GarrolinBaseAPI {
    private final RedeemRequest redeemRequest;

    public RedeemAPI() {
        this.redeemRequest = this.getGarrolinBaseRetrofitService(getSessionOkClient(), RedeemRequest.class);
    }

    public void redeem(final String uniqueOppID, final String systemOppID, final Integer stepNum, final String token, final NetworkCallback<RedeemResponse> networkCallback) {
        final String baseCallID = this.getCallID();
        // The call ID is the base plus the current epoch milliseconds, for example "X" and 1000
        // give "X1000".
        final String requestCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));

        // A token "t1" is sent as the pkg value {"Token":"t1"}; Gson escapes any quotes inside the
        // token.
        final JsonObject pkg = new JsonObject();
        pkg.addProperty(RedeemConstants.TOKEN, token);

        // stepNum fills both the stepid and stepnum query parameters, so a null stepNum drops
        // both.
        ServiceUtils.enqueueWithRetry(this.redeemRequest.redeem(requestCallID, uniqueOppID, stepNum, stepNum, systemOppID, pkg.toString()), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                // The next call ID is stamped at reply time and passed with the request ID.
                handleOnSuccess(call, response, requestCallID, nextCallID, networkCallback, RedeemResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnFailure(call, t, requestCallID, nextCallID, networkCallback);
            }
        });
    }

    public interface RedeemRequest {
        @GET(RedeemConstants.URL)
        Call<ResponseBody> redeem(@Header("callid") final String callID, @Query("oppid") final String oppID, @Query("stepid") final Integer stepID,
                                  @Query("stepnum") final Integer stepNum, @Query("sysoppid") final String systemOppId, @Query("pkg") final String pkg);
    }

    /********************************************************************************************
     * Redeem Constants
     *********************************************************************************************/
    private static class RedeemConstants extends BaseConstants {
        private static final String URL = "/v1.3/redeem.php";

        /**
         * Used as the key inside the pkg JSON, not as a query parameter name.
         */
        private static final String TOKEN = "Token";
    }
}
