/*
 * Requests the winners list for a given view. getWinners sends only a time-stamped call id header
 * and the view as a query parameter, with no session token in the request itself. It queues the
 * call through ServiceUtils.enqueueWithRetry and hands the outcome to the base class's
 * handleOnSuccess or handleOnFailure for delivery as a WinnersResponse.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.WinnersResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class WinnersAPI extends GarrolinBaseAPI {

    /**
     * Built at construction from GarrolinCore's API URL and the session HTTP client, so that URL
     * must already be set.
     */
    private final WinnersRequest winnersRequest = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(GarrolinCore.getInstance().getApiUrl())
            .client(getSessionOkClient())
            .build()
            .create(WinnersRequest.class);

    private class WinnersConstants extends GarrolinBaseAPI.BaseConstants{

        public static final String RECENT_WINNERS_URL = "/v1.3/winners.php";
    }

    public void getWinners(String view, final NetworkCallback<WinnersResponse> networkCallback) {
        final String callId = getCallID();

        final String requestCallId = callId+System.currentTimeMillis();

        // Retrofit drops a query parameter whose value is null, so a null view sends the request
        // with no view at all.
        Call<ResponseBody> winnersCall = winnersRequest.getWinners(requestCallId, view);

        ServiceUtils.enqueueWithRetry(winnersCall, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Taken at reply time, so the two ids share the call id prefix but not the time.
                String responseCallId = callId+System.currentTimeMillis();

                handleOnSuccess(call, response, requestCallId, responseCallId, networkCallback, WinnersResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                String responseCallId = callId+System.currentTimeMillis();

                handleOnFailure(call, t, requestCallId, responseCallId, networkCallback);
            }
        });

    }

    public interface WinnersRequest {
        @GET(WinnersConstants.RECENT_WINNERS_URL)
        Call<ResponseBody> getWinners(@Header("callid") String callid, @Query("view") String view);

    }
}
