/*
 * Sends one GET to the CCPA claim endpoint with the stored advertising ID and the device ID. It
 * reports the raw reply to the caller's NetworkCallback as a ProfileCcpaResponse. The constructor
 * builds the Retrofit service once on the session OkHttp client. Each profileCcpa call stamps a
 * call ID, hands the request to ServiceUtils.enqueueWithRetry, and routes the outcome to
 * handleOnSuccess or handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ProfileCcpaResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ProfileCcpaAPI extends GarrolinBaseAPI {
    /**
     * Built once in the constructor and reused by every profileCcpa call on this instance.
     */
    private final ProfileCcpaRequest profileCcpaRequest;

    public ProfileCcpaAPI() {
        this.profileCcpaRequest = this.getGarrolinBaseRetrofitService(this.getSessionOkClient(), ProfileCcpaRequest.class);
    }

    public void profileCcpa(final NetworkCallback<ProfileCcpaResponse> networkCallback) {
        final String baseCallID = this.getCallID();
        // The header call ID is the base ID with the current epoch milliseconds appended, so a
        // base of "X" at time 1000 gives "X1000".
        final String requestCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));

        // The advertising ID is read from SharedPreferencesHelper on every call, not cached here;
        // Retrofit leaves out any query parameter whose value is null.
        ServiceUtils.enqueueWithRetry(this.profileCcpaRequest.profileCcpa(requestCallID, SharedPreferencesHelper.getGoogleAdvertisingId(), this.getDeviceID()), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Each callback makes a second ID from the same base with a fresh timestamp when
                // the reply arrives, and passes it alongside the original request ID.
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnSuccess(call, response, requestCallID, nextCallID, networkCallback, ProfileCcpaResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnFailure(call, t, requestCallID, nextCallID, networkCallback);
            }
        });
    }

    public interface ProfileCcpaRequest {
        @GET(ProfileCcpaConstants.URL)
        Call<ResponseBody> profileCcpa(@Header("callid") final String callID, @Query(ProfileCcpaConstants.ADVERTISING_ID) final String advertisingId,
                                       @Query(ProfileCcpaConstants.DEVICE_ID) final String deviceId);
    }

    /********************************************************************************************
     * ProfileCcpa Constants
     *********************************************************************************************/
    private static class ProfileCcpaConstants extends BaseConstants {
        private static final String URL = "/v1.3/profile_ccpa_claim.php";
        private static final String ADVERTISING_ID = "advertising_id";
        private static final String DEVICE_ID = "device_id";
    }
}
