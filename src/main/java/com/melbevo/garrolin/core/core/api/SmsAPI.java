/*
 * Asks the SMS endpoint to send a password-reset code to a phone number, passing a z_token along,
 * and reports the reply to the caller's NetworkCallback as a SendSMSResponse. The service is
 * created once on the session client. requestPasswordResetSMSCode builds a timestamped call ID,
 * enqueues the GET directly with Retrofit, and passes the outcome to handleOnSuccess or
 * handleOnFailure.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.SendSMSResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class SmsAPI extends GarrolinBaseAPI {
    /**
     * Created in the constructor and shared by every request on this instance.
     */
    private final SendSmsRequest sendSmsRequest;

    public SmsAPI() {
        this.sendSmsRequest = this.getGarrolinBaseRetrofitService(this.getSessionOkClient(), SendSmsRequest.class);
    }

    public void requestPasswordResetSMSCode(final String phoneNumber, final String zToken, final NetworkCallback<SendSMSResponse> networkCallback) {
        final String baseCallID = this.getCallID();
        // The call ID is the base ID plus current epoch milliseconds; "X" at 1000 ms gives
        // "X1000".
        final String requestCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));

        // Sent with plain Retrofit enqueue rather than ServiceUtils.enqueueWithRetry. The phone
        // number goes out as given, and a null zToken drops the z_token parameter.
        this.sendSmsRequest.sendSms(requestCallID, phoneNumber, zToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A second ID with a fresh timestamp is made at reply time and passed alongside
                // the request ID.
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnSuccess(call, response, requestCallID, nextCallID, networkCallback, SendSMSResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnFailure(call, t, requestCallID, nextCallID, networkCallback);
            }
        });
    }

    public interface SendSmsRequest {
        @GET(SendSmsConstants.URL)
        Call<ResponseBody> sendSms(@Header("callid") final String callID, @Query(SendSmsConstants.PHONE_NUMBER) final String phoneNumber, @Query(SendSmsConstants.Z_TOKEN) final String zToken);
    }

    /********************************************************************************************
     * SendSms Constants
     *********************************************************************************************/
    private static class SendSmsConstants extends BaseConstants {
        private static final String URL = "/v1.3/send_sms.php";
        /**
         * The phone number and token keys are the only query parameters the SMS request sends.
         */
        private static final String Z_TOKEN = "z_token";
        private static final String PHONE_NUMBER = "phone_number";
    }
}
