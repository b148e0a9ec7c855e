/*
 * Fetches one moment by its ID with a GET that carries the ID as the moment_id query parameter and
 * the call ID as the callid header, and reports a MomentResponse through a NetworkCallback.
 * getMoment creates the call from the Retrofit service built in the constructor and enqueues it
 * directly with Retrofit. The reply or failure goes to the inherited handlers with the
 * request-time and callback-time call IDs.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.MomentResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class MomentAPI extends GarrolinBaseAPI {

    private final MomentRequest momentRequest;

    public MomentAPI() {
        momentRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), MomentRequest.class);
    }

    public void getMoment(final String momentID, final NetworkCallback<MomentResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        // momentID is passed as given, and Retrofit leaves a null query value out of the URL, so a
        // null ID sends no moment_id parameter.
        final Call<ResponseBody> momentCall = momentRequest.getMoment(requestCallID, momentID);

        // This is a plain enqueue with no ServiceUtils retry, so the first failure reaches
        // onFailure.
        momentCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, localCallID, networkCallback, MomentResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, localCallID, networkCallback);
            }
        });

    }

    public interface MomentRequest {
        @GET(MomentConstants.URL)
        Call<ResponseBody> getMoment(
                @Header("callid") final String callID,
                @Query(MomentConstants.MOMENT_ID) final String moment_id);

    }

    private static class MomentConstants extends BaseConstants {
        public static final String URL = "/v1.3/moment.php";
        public static final String MOMENT_ID = "moment_id";
    }
}
