/*
 * Sends an email address to password_helper.php as a GET query parameter. The constructor builds
 * the Retrofit service once from the client returned by getSessionOkClient. resetPassword tags the
 * request with a timestamped call ID and enqueues it through ServiceUtils.enqueueWithRetry. The
 * reply or failure goes to the inherited handleOnSuccess or handleOnFailure with the
 * PasswordHelperResponse class.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.PasswordHelperResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class PasswordHelperAPI extends GarrolinBaseAPI
{
    private final PasswordHelperRequest passwordHelperRequest;

    public PasswordHelperAPI()
    {
        passwordHelperRequest = getGarrolinBaseRetrofitService(
                getSessionOkClient(), PasswordHelperRequest.class);
    }

    public void resetPassword(final String email, final NetworkCallback<PasswordHelperResponse> networkCallback)
    {
        final String baseCallID = getCallID();
        // The base call ID plus the current epoch milliseconds, for example "ab1500". The
        // callbacks add a later timestamp to the same base to build the response ID.
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());
        ServiceUtils.enqueueWithRetry(
                passwordHelperRequest.resetPassword(requestCallID, email),
                new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, responseCallID, networkCallback, PasswordHelperResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String responseCallID = baseCallID + String
                        .valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, responseCallID, networkCallback);
            }
        });
    }

    public interface PasswordHelperRequest
    {
        /**
         * The address travels in the URL as the query parameter "e", URL-encoded by Retrofit. A
         * null email leaves the parameter out entirely.
         */
        @GET(PasswordHelperConstants.URL)
        Call<ResponseBody> resetPassword(@Header("callid") final String callID, @Query(PasswordHelperConstants.EMAIL) final String email);
    }

    private static class PasswordHelperConstants extends BaseConstants
    {
        final private static String URL = "/v1.3/password_helper.php";
        final private static String EMAIL = "e";
    }
}
