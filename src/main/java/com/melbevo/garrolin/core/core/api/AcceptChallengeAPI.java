/*
 * Calls the accept-challenge endpoint for one opportunity and reports the outcome through a
 * NetworkCallback. The constructor builds the Retrofit service on the session OkHttp client.
 * getAcceptChallenge tags the request with a call id, sends it through
 * ServiceUtils.enqueueWithRetry, and routes the reply to the base class's handleOnSuccess or
 * handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.AcceptChallengeResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class AcceptChallengeAPI extends GarrolinBaseAPI {
    private final AcceptChallengeRequest acceptChallengeRequest;

    public AcceptChallengeAPI() {
        super();
        acceptChallengeRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), AcceptChallengeRequest.class);
    }

    public void getAcceptChallenge(final String uniqueOppID, final String systemOppID, final NetworkCallback<AcceptChallengeResponse> networkCallback) {
        final String baseCallID = getCallID();
        // The call id is the base id plus the current millisecond time. Each callback rebuilds it
        // with a fresh time, so the request and response ids share a prefix and differ by the
        // elapsed time. Example: base "x" at 1000 and a reply at 1250 give "x1000" and "x1250".
        final String callID = baseCallID + String.valueOf(System.currentTimeMillis());
        Call<ResponseBody> call = acceptChallengeRequest.getAcceptChallenge(callID, uniqueOppID, systemOppID);

        ServiceUtils.enqueueWithRetry(call, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, callID, passedResponseCallID, networkCallback, AcceptChallengeResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, callID, passedResponseCallID, networkCallback);
            }
        });
    }

    private static class AcceptChallengeConstants extends GarrolinBaseAPI.BaseConstants {
        private static final String URL = "/v1.3/accept_challenge.php";
    }

    public interface AcceptChallengeRequest {
        @GET(AcceptChallengeConstants.URL)
        Call<ResponseBody> getAcceptChallenge(@Header("callid") final String callID, @Query("oppid") final String oppID, @Query("sysoppid") final String sysOppID);
    }
}
