/*
 * Enters the caller into a contest for one step of an opportunity. enterContest builds a JSON
 * package holding the entry count and, when given, a tier ID. It sends the package as the pkg
 * query parameter alongside the opportunity and step IDs and passes the call to
 * ServiceUtils.enqueueWithRetry. The reply becomes a ContestEntryResponse through handleOnSuccess
 * or goes to handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ContestEntryResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ContestEntryAPI extends GarrolinBaseAPI {

    private final ContestEntryRequest contestEntryRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), ContestEntryRequest.class);

    /**
     * count is a primitive int and is not range-checked, so zero or negative values are sent as
     * given.
     */
    public void enterContest(final String uniqueOppID, final String systemOppID, final Integer stepId, final int count, final String tierId, final NetworkCallback<ContestEntryResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());
        // count is always included; TierID is added only when tierId is neither null nor empty,
        // since TextUtils.isEmpty treats both alike. With count 3 and tierId "t1" the package is
        // {"count":3,"TierID":"t1"}; with tierId "" it is {"count":3}.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("count", count);
        if(!TextUtils.isEmpty(tierId)) {
            jsonObject.addProperty("TierID", tierId);
        }

        // stepId is passed twice and fills both the stepid and the stepnum parameters.
        ServiceUtils.enqueueWithRetry(contestEntryRequest.enterContest(requestCallID, uniqueOppID, stepId, stepId, systemOppID, jsonObject.toString()),
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                        handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, ContestEntryResponse.class);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                        handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
                    }
                });
    }
    private static class ContestEntryConstants extends BaseConstants {
        private static final String URL = "/v1.3/contest_entry.php";
    }

    public interface ContestEntryRequest {

        /**
         * The package travels URL-encoded in the query string of this GET.
         */
        @GET(ContestEntryConstants.URL)
        Call<ResponseBody> enterContest(@Header("callid") final String callId,
                                        @Query("oppid") final String oppId,
                                        @Query("stepid") final Integer stepId,
                                        @Query("stepnum") final Integer stepNum,
                                        @Query("sysoppid") final String sysOppId,
                                        @Query("pkg") final String body);
    }
}
