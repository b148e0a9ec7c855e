/*
 * Sends an unlock code for one opportunity to opp_unlock.php. The constructor builds the Retrofit
 * service once from getGarrolinBaseRetrofitService and the client returned by getSessionOkClient.
 * getOppUnlock wraps the code in a JSON object and enqueues the GET through
 * ServiceUtils.enqueueWithRetry. The outcome goes to the inherited handleOnSuccess or
 * handleOnFailure, along with the OppUnlockResponse class and two call IDs.
 */
package com.melbevo.garrolin.core.core.api;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.OppUnlockResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class OppUnlockAPI extends GarrolinBaseAPI
{
    private final OppUnlockRequest oppUnlockRequest;

    public OppUnlockAPI()
    {
        oppUnlockRequest = getGarrolinBaseRetrofitService(
                getSessionOkClient(), OppUnlockRequest.class);
    }

    public void getOppUnlock(final String oppID, final String code, final NetworkCallback<OppUnlockResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        // The request ID is the base call ID with the current epoch milliseconds appended, so a
        // base of "ab" at clock 1500 gives "ab1500". It travels in the callid header.
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        // The code is sent as JSON text in the pkg query parameter: code "X7" becomes
        // pkg={"code":"X7"}, which Retrofit then URL-encodes.
        JsonObject object = new JsonObject();
        object.addProperty(OppUnlockConstants.CODE, code);

        ServiceUtils.enqueueWithRetry(
                oppUnlockRequest.getOppUnlock(requestCallID, oppID, object.toString()),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The response ID reuses the same base with the later clock reading, so the two
                // IDs share a prefix and differ only in their timestamp suffix.
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, OppUnlockResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                // A transport failure gets the same pair of IDs as a response would, so both
                // outcomes can be matched to the request.
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    public interface OppUnlockRequest
    {
        @GET(OppUnlockConstants.URL)
        Call<ResponseBody> getOppUnlock(@Header("callid") final String callID, @Query("oppid") final String oppID,
                                        @Query("pkg") final String pkgData);
    }

    private static class OppUnlockConstants extends BaseConstants
    {
        final private static String URL = "/v1.3/opp_unlock.php";
        final private static String CODE = "code";
    }
}
