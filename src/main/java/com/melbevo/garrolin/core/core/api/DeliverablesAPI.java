package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.InAppMessageResponse;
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

/**
 * Client for the deliverables endpoint. Each call reports its result through a NetworkCallback
 * typed to InAppMessageResponse.
 */
public class DeliverablesAPI extends GarrolinBaseAPI {
    /**
     * Contains all the constants for building a Deliverables request.
     */
    private class DeliverablesConstants extends GarrolinBaseAPI.BaseConstants {

        /**
         * String representing the URL for the DELIVERABLES server request.
         */
        public static final String DELIVERABLES_URL = "/v1.3/deliverables.php";

        /**
         * String representing the key for the position that is sent to the server.
         */
        public static final String POSITION = "position";
    }
    /**
     * Interface for performing DELIVERABLES requests.
     */
    public interface DeliverablesRequest {
        @GET(DeliverablesConstants.DELIVERABLES_URL)
        Call<ResponseBody> processDeliverablesTrigger(
                @Header("callid") String call_id,
                @Query("auth_token") String auth_token,
                @Query(DeliverablesConstants.POSITION) String position);
    }

    /**
     * Built in a field initializer, so GarrolinCore must already be set up when this class is
     * constructed. The API URL is read once, so a later URL change does not reach this instance.
     */
    private final DeliverablesRequest deliverablesRequest = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(GarrolinCore.getInstance().getApiUrl())
            .client(getSessionOkClient())
            .build().create(DeliverablesRequest.class);

    /**
     * Method for triggering a Deliverable.
     *
     * @param position        String representing the name of the trigger the Deliverable belongs to.
     * @param networkCallback This interface contains all the callbacks for a network request.
     */
    public void getInAppMessage(String position, final NetworkCallback<InAppMessageResponse> networkCallback) {
        final String baseCallID = getCallID();
        // The request call ID is the base ID with the current epoch milliseconds appended. For
        // example, base "A" at 1000 ms gives "A1000".
        final String cid = baseCallID + System.currentTimeMillis();

        Call<ResponseBody> request = deliverablesRequest.processDeliverablesTrigger(cid, getSessionToken(), position);
        ServiceUtils.enqueueWithRetry(request, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stamped when the reply arrives, so it shares its base with cid but carries a
                // later time. For example, "A1350" follows a 350 ms round trip.
                final String rcid = baseCallID + System.currentTimeMillis();
                handleOnSuccess(call, response, cid, rcid, networkCallback, InAppMessageResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String rcid = baseCallID + System.currentTimeMillis();
                handleOnFailure(call, t, cid, rcid, networkCallback);
            }
        });


    }
}
