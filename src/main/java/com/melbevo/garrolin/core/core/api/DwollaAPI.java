package com.melbevo.garrolin.core.core.api;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.DwollaAuthResponse;
import com.melbevo.garrolin.core.core.api.responses.DwollaRedeemResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Client for the Dwolla auth and redeem endpoints. Both send the session token and pass their
 * codes as a JSON string in the pkg query parameter.
 */
public class DwollaAPI extends GarrolinBaseAPI {

    private class DwollaConstants extends GarrolinBaseAPI.BaseConstants{
        private static final String REDEEM_URL = "/v1.3/dwolla_redeem.php";
        private static final String AUTH_URL = "/v1.3/dwolla_auth.php";
        private static final String STEP_ID = "stepid";
        private static final String OPP_ID = "oppid";
        private static final String PKG = "pkg";
    }

    /**
     * Both calls take the same parameters and differ only in path, so the pkg JSON is all that
     * tells the server what to act on.
     */
    public interface DwollaRequest{
        @GET(DwollaConstants.REDEEM_URL)
        Call<ResponseBody> redeemDwolla(
                @Header("callid") String callID,
                @Query("auth_token") String authToken,
                @Query(DwollaConstants.OPP_ID)String oppID,
                @Query(DwollaConstants.STEP_ID)int stepID,
                @Query(DwollaConstants.PKG)String packageStr);


        @GET(DwollaConstants.AUTH_URL)
        Call<ResponseBody> authDwolla(
                @Header("callid") String callID,
                @Query("auth_token") String authToken,
                @Query(DwollaConstants.OPP_ID)String oppID,
                @Query(DwollaConstants.STEP_ID)int stepID,
                @Query(DwollaConstants.PKG)String packageStr);
    }

    /**
     * Uses the shared base service with the session client, unlike DeliverablesAPI, which builds
     * its own Retrofit instance.
     */
    private final DwollaRequest dwollaRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), DwollaRequest.class);

    /**
     * Performs a DWOLLA auth call to the webservice.
     * @param oppID String representing the opportunity ID to auth.
     * @param stepID int representing the Step to auth.
     * @param authCode String representing the authCode to use.
     * @param networkCallback This interface contains all the callbacks for a network request.
     */
    public void authDwolla(String oppID, int stepID, String authCode, final NetworkCallback<DwollaAuthResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String cid = baseCallID + System.currentTimeMillis();

        // The auth code travels inside pkg: authCode "abc" gives {"code":"abc"}, which Retrofit
        // URL-encodes as a query value.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", authCode);

        Call<ResponseBody> request = dwollaRequest.authDwolla(cid, getSessionToken(), oppID, stepID, jsonObject.toString());
        // Plain enqueue with no retry, unlike redeem. A failure goes straight to handleOnFailure
        // on the first attempt.
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String rcid = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, cid, rcid, networkCallback, DwollaAuthResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String rcid = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, cid, rcid, networkCallback);
            }
        });
    }

    /**
     * Performs a DWOLLA redeem call to the webservice.
     * @param oppID String representing the opportunity ID to redeem with.
     * @param stepID int representing the Step to redeem with.
     * @param authCode String representing the authCode to redeem.
     * @param token String representing the token sent with the redeem request.
     * @param networkCallback This interface contains all the callbacks for a network request.
     */
    public void redeemDwolla(String oppID, int stepID, String authCode, String token, final NetworkCallback<DwollaRedeemResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String cid = baseCallID + System.currentTimeMillis();

        // Redeem adds the token next to the code: code "abc" and token "t1" give
        // {"code":"abc","token":"t1"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", authCode);
        jsonObject.addProperty("token", token);

        Call<ResponseBody> request = dwollaRequest.redeemDwolla(cid, getSessionToken(), oppID, stepID, jsonObject.toString());
        ServiceUtils.enqueueWithRetry(request, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Each reply gets a fresh rcid from the same base ID, so cid and rcid can be
                // matched up for one request.
                final String rcid = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, cid, rcid, networkCallback, DwollaRedeemResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String rcid = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, cid, rcid, networkCallback);
            }
        });
    }
}
