/*
 * Has the server resend the address validation mail through one GET, then passes the parsed
 * JRGResponse, or the failure, to the caller's NetworkCallback. getResendEmailValidation stamps a
 * call id on the request and queues it through ServiceUtils.enqueueWithRetry. It then routes the
 * outcome to the inherited handleOnSuccess or handleOnFailure with both the request and response
 * ids.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.JRGResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Client for resend_email_validation.php: has the server send the signed-in user the mail that
 * validates their email address again; the reply's message tells the user what happened.
 */
public class EmailValidationAPI extends GarrolinBaseAPI {

    /**
     * Field initializers run after the GarrolinBaseAPI constructor, so the inherited builders can
     * be used here; the service is made once per instance.
     */
    private final EmailValidationRequest emailValidationRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), EmailValidationRequest.class);

    public void getResendEmailValidation(final NetworkCallback<JRGResponse> networkCallback) {
        final String baseCallID = getCallID();
        // Base id plus the send-time milliseconds, e.g. base "A" at 1500 gives "A1500"; this value
        // goes out in the callid header.
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        ServiceUtils.enqueueWithRetry(emailValidationRequest.getResendEmailValidation(requestCallID), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, JRGResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed call still gets a response id stamped at arrival, so the failure
                // handler receives both ids just as the success path does.
                final String responseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    private static class EmailValidationConstants extends BaseConstants {
        private static final String URL = "/v1.3/resend_email_validation.php";
    }

    public interface EmailValidationRequest {
        @GET(EmailValidationConstants.URL)
        Call<ResponseBody> getResendEmailValidation(@Header("callid") final String callId);
    }
}
