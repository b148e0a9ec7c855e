/*
 * Fetches profile challenges with one GET that carries only a call ID header, and delivers the
 * reply to the caller's NetworkCallback as a ProfileChallengesResponse. The Retrofit service is
 * made once in the constructor on the session client. Each getProfileChallenges call builds a
 * timestamped call ID, passes the request to ServiceUtils.enqueueWithRetry, and forwards the
 * outcome to handleOnSuccess or handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ProfileChallengesResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class ProfileChallengesAPI extends GarrolinBaseAPI {
    private final ProfileChallengesRequest profileChallengesRequest;

    public ProfileChallengesAPI() {
        this.profileChallengesRequest = this.getGarrolinBaseRetrofitService(this.getSessionOkClient(), ProfileChallengesRequest.class);
    }

    public void getProfileChallenges(final NetworkCallback<ProfileChallengesResponse> networkCallback) {
        final String baseCallID = this.getCallID();
        // The call ID is the base ID plus the epoch milliseconds at send time; a base "X" at 1000
        // ms gives "X1000".
        final String requestCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));

        ServiceUtils.enqueueWithRetry(this.profileChallengesRequest.getProfileChallenges(requestCallID), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both callbacks derive a new ID from the same base at reply time and hand it over
                // together with the request ID.
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnSuccess(call, response, requestCallID, nextCallID, networkCallback, ProfileChallengesResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnFailure(call, t, requestCallID, nextCallID, networkCallback);
            }
        });
    }

    public interface ProfileChallengesRequest {
        /**
         * No query parameters are sent; because the path starts with "/", Retrofit resolves it
         * from the host of its base URL rather than appending it to any base path.
         */
        @GET(ProfileChallengesConstants.URL)
        Call<ResponseBody> getProfileChallenges(@Header("callid") final String callID);
    }

    /********************************************************************************************
     * ProfileChallenges Constants
     *********************************************************************************************/
    private static class ProfileChallengesConstants extends BaseConstants {
        private static final String URL = "/v1.3/profile_challenges.php";
    }
}
