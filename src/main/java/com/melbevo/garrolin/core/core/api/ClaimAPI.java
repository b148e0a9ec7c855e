/*
 * Submits a claim for one step of an opportunity. claim packs the claim and token strings into a
 * small JSON object and sends it as the pkg query parameter along with the opportunity IDs and
 * step number. The call goes through ServiceUtils.enqueueWithRetry, and the reply is parsed into a
 * ClaimResponse by handleOnSuccess or reported by handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ClaimResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ClaimAPI extends GarrolinBaseAPI {

    private final ClaimRequest claimRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), ClaimRequest.class);

    public void claim(final String uniqueOppID, final String systemOppID, final Integer stepNumber, final String claim, final String token, final NetworkCallback<ClaimResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());
        // The package uses the capitalized keys from ClaimConstants, so claim "x" and token "t"
        // become {"Claim":"x","Token":"t"}.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(ClaimConstants.CLAIM, claim);
        jsonObject.addProperty(ClaimConstants.TOKEN, token);
        // stepNumber fills both stepid and stepnum. The arguments follow the interface order
        // (oppid, stepid, stepnum, sysoppid), which differs from this method's own parameter
        // order, so keep them aligned when editing either side.
        ServiceUtils.enqueueWithRetry(claimRequest.claim(requestCallID, uniqueOppID, stepNumber, stepNumber, systemOppID, jsonObject.toString()),
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                        handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, ClaimResponse.class);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                        handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
                    }
                });
    }

    private static class ClaimConstants extends BaseConstants {
        private static final String CLAIM = "Claim";
        private static final String TOKEN = "Token";
        private static final String URL = "/v1.3/claim.php";
    }

    public interface ClaimRequest {

        /**
         * Although this is a GET, the claim and token go in the URL, URL-encoded by Retrofit,
         * under pkg.
         */
        @GET(ClaimConstants.URL)
        Call<ResponseBody> claim(@Header("callid") final String callId,
                                 @Query("oppid") final String oppId,
                                 @Query("stepid") final Integer stepId,
                                 @Query("stepnum") final Integer stepNum,
                                 @Query("sysoppid") final String sysOppId,
                                 @Query("pkg") final String body);
    }
}
