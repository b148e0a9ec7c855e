/*
 * Sends one GET to the RTBF endpoint carrying the stored advertising ID and the device ID, and
 * returns the parsed ProfileRtbfResponse through the caller's NetworkCallback. The request follows
 * the same pattern as the CCPA claim call. A session-client Retrofit service is built once per
 * instance, each profileRtbf call sends a timestamped call ID through
 * ServiceUtils.enqueueWithRetry, and the outcome is handed to handleOnSuccess or handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ProfileRtbfResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ProfileRtbfAPI extends GarrolinBaseAPI {
    /**
     * Created once in the constructor; all profileRtbf calls on this instance share it.
     */
    private final ProfileRtbfRequest profileRtbfRequest;

    public ProfileRtbfAPI() {
        this.profileRtbfRequest = this.getGarrolinBaseRetrofitService(this.getSessionOkClient(), ProfileRtbfRequest.class);
    }

    public void profileRtbf(final NetworkCallback<ProfileRtbfResponse> networkCallback) {
        final String baseCallID = this.getCallID();
        // Call ID example: a base of "X" with a clock of 1000 ms becomes "X1000"; two calls in the
        // same millisecond get the same ID.
        final String requestCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));

        // The advertising ID comes from SharedPreferencesHelper at call time; if it is null
        // Retrofit drops the advertising_id parameter rather than sending an empty value.
        ServiceUtils.enqueueWithRetry(this.profileRtbfRequest.profileRtbf(requestCallID, SharedPreferencesHelper.getGoogleAdvertisingId(), this.getDeviceID()), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The follow-up ID is stamped when the reply arrives, so it differs from
                // requestCallID by the elapsed milliseconds.
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnSuccess(call, response, requestCallID, nextCallID, networkCallback, ProfileRtbfResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnFailure(call, t, requestCallID, nextCallID, networkCallback);
            }
        });
    }

    public interface ProfileRtbfRequest {
        /**
         * Both query keys are the constants below, so renaming a key there changes what the server
         * receives.
         */
        @GET(ProfileRtbfConstants.URL)
        Call<ResponseBody> profileRtbf(@Header("callid") final String callID, @Query(ProfileRtbfConstants.ADVERTISING_ID) final String advertisingId,
                                       @Query(ProfileRtbfConstants.DEVICE_ID) final String deviceId);
    }

    /********************************************************************************************
     * ProfileRtbf Constants
     *********************************************************************************************/
    private static class ProfileRtbfConstants extends BaseConstants {
        private static final String URL = "/v1.3/profile_rtbf.php";
        private static final String ADVERTISING_ID = "advertising_id";
        private static final String DEVICE_ID = "device_id";
    }
}
