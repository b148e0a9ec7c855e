/*
 * Asks the server to confirm the game result for one opportunity, identified by a unique and a
 * system opportunity ID. getConfirmGameResult stamps a call ID, builds the GET through
 * ConfirmGameResultRequest and passes it to ServiceUtils.enqueueWithRetry. The reply is mapped to
 * a ConfirmGameResultResponse by handleOnSuccess or sent to handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ConfirmGameResultResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ConfirmGameResultAPI extends GarrolinBaseAPI {

    private final ConfirmGameResultRequest confirmGameResultRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), ConfirmGameResultRequest.class);

    public void getConfirmGameResult(final String uniqueOppID,
                                     final String systemOppID,
                                     final NetworkCallback<ConfirmGameResultResponse> networkCallback) {
        final String baseCallID = getCallID();
        // The request ID is the base ID followed by epoch milliseconds, so a base of "q" at 500 ms
        // gives "q500". The response ID built later in the callbacks shares the "q" prefix.
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        // Null opportunity IDs are not rejected here; Retrofit leaves a null @Query parameter out
        // of the URL.
        Call<ResponseBody> call = confirmGameResultRequest.getConfirmGameResult(requestCallID, uniqueOppID, systemOppID);
        ServiceUtils.enqueueWithRetry(call, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, ConfirmGameResultResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    private static class ConfirmGameResultConstants extends BaseConstants {
        private static final String URL = "/v1.3/confirm_game_result.php";
    }

    public interface ConfirmGameResultRequest {

        /**
         * Only the callid header and the two opportunity IDs are sent; there is no payload.
         */
        @GET(ConfirmGameResultConstants.URL)
        Call<ResponseBody> getConfirmGameResult(@Header("callid") final String callId,
                                                @Query("oppid") final String oppId,
                                                @Query("sysoppid") final String sysOppId);
    }
}
