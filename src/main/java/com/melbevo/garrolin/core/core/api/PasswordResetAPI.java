/*
 * Submits a new password together with an SMS code and a token to password_reset.php as GET query
 * parameters. The constructor builds the Retrofit service once from the client returned by
 * getSessionOkClient. resetPassword encrypts the new password with the inherited key before
 * enqueueing through ServiceUtils.enqueueWithRetry. The outcome goes to handleOnSuccess or
 * handleOnFailure with the PasswordResetResponse class and timestamped call IDs.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.PasswordResetResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.core.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class PasswordResetAPI extends GarrolinBaseAPI
{
    private final PasswordResetRequest passwordResetRequest;

    public PasswordResetAPI()
    {
        passwordResetRequest = getGarrolinBaseRetrofitService(
                getSessionOkClient(), PasswordResetRequest.class);
    }

    public void resetPassword(final String smsCode, final String newPass, final String zToken, final NetworkCallback<PasswordResetResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());
        // Utils.encrypt with getEncodedKey runs on the calling thread before anything is enqueued,
        // so only the encrypted form of the new password reaches the URL. If it throws, no request
        // is made and the callback is never called. The SMS code and token are sent as given.
        ServiceUtils.enqueueWithRetry(
                passwordResetRequest.resetPassword(requestCallID, smsCode, Utils.encrypt(newPass, getEncodedKey()), zToken),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, PasswordResetResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    public interface PasswordResetRequest
    {
        /**
         * All three values are GET query parameters named sms_code, new_pass and z_token. Retrofit
         * drops any that are null.
         */
        @GET(PasswordResetConstants.URL)
        Call<ResponseBody> resetPassword(@Header("callid") final String callID,
                @Query(PasswordResetConstants.SMS_CODE) final String smsCode,
                @Query(PasswordResetConstants.NEW_PASS) final String newPass,
                @Query(PasswordResetConstants.Z_TOKEN) final String zToken);
    }

    private static class PasswordResetConstants extends BaseConstants
    {
        final private static String URL = "/v1.3/password_reset.php";
        final private static String SMS_CODE = "sms_code";
        final private static String NEW_PASS = "new_pass";
        final private static String Z_TOKEN = "z_token";
    }
}
