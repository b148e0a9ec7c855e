/*
 * Runs three authentication requests against separate endpoints, each reporting through its own
 * typed NetworkCallback. getAuthenticationA authenticates either with an access token for the "gp"
 * or "fb" access type or with email and password, carried in an Authorization header.
 * getAuthenticationB sends a phone number, a save flag and a token, and getAuthenticationC sends
 * an SMS code with a token; both pack their fields into a JSON string sent as the pkg query
 * parameter. Unlike the other API classes here, all three queue with call.enqueue directly rather
 * than ServiceUtils.enqueueWithRetry.
 */
package com.melbevo.garrolin.core.core.api;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.AuthenticationAResponse;
import com.melbevo.garrolin.core.core.api.responses.AuthenticationBResponse;
import com.melbevo.garrolin.core.core.api.responses.AuthenticationCResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class AuthenticationAPI extends GarrolinBaseAPI {
    private final AuthenticationRequest authenticationRequest;

    public AuthenticationAPI() {
        super();
        authenticationRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), AuthenticationRequest.class);
    }

    public void getAuthenticationA(final String email, final String password, final String accessType, final String accessToken, final NetworkCallback<AuthenticationAResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String callID = baseCallID + String.valueOf(System.currentTimeMillis());
        final String authHeader;
        Call<ResponseBody> call;

        // A switch on a String throws NullPointerException when accessType is null, so callers
        // must pass a value. Any text other than "gp" or "fb" falls to the email-and-password
        // branch.
        switch (accessType) {
            case "gp":
                // For "gp" and "fb", the header is built from a fixed pair of labels rather than
                // user credentials, and the access type and token travel as the AccessType and
                // AccessToken query parameters.
                authHeader = getPasswordProtectedAPICallHeader("gp", "google", getEncodedKey(), networkCallback);
                call = authenticationRequest.getAuthenticationA(callID, authHeader, accessType, accessToken);
                break;

            case "fb":
                authHeader = getPasswordProtectedAPICallHeader("fb", "facebook", getEncodedKey(), networkCallback);
                call = authenticationRequest.getAuthenticationA(callID, authHeader, accessType, accessToken);
                break;

            default:
                authHeader = getPasswordProtectedAPICallHeader(email, password, getEncodedKey(), networkCallback);
                // Retrofit leaves out null query values, so this request carries only the callid
                // and Authorization headers.
                call = authenticationRequest.getAuthenticationA(callID, authHeader, null, null);
                break;
        }

        // Queued with Retrofit's plain enqueue instead of ServiceUtils.enqueueWithRetry, so a
        // failure goes straight to handleOnFailure.
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Rebuilt with the reply's time: with base "x", a request at 1000 and a reply at
                // 1250, the handlers get "x1000" and "x1250".
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, callID, passedResponseCallID, networkCallback, AuthenticationAResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, callID, passedResponseCallID, networkCallback);
            }
        });
    }

    public void getAuthenticationB(final String phoneNumber, final boolean savePhone, final String token, final NetworkCallback<AuthenticationBResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String callID = baseCallID + String.valueOf(System.currentTimeMillis());
        // Gson serializes the fields into one JSON string, such as
        // {"PhoneNumber":"123","SavePhone":true,"Token":"t"}, which Retrofit URL-encodes as the
        // pkg query value. savePhone is stored as a JSON boolean, not as text.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(AuthenticationConstants.PHONE_NUMBER, phoneNumber);
        jsonObject.addProperty(AuthenticationConstants.SAVE_PHONE, savePhone);
        jsonObject.addProperty(AuthenticationConstants.TOKEN, token);

        authenticationRequest.getAuthenticationB(callID, jsonObject.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, callID, passedResponseCallID, networkCallback, AuthenticationBResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, callID, passedResponseCallID, networkCallback);
            }
        });
    }

    public void getAuthenticationC(final String smsCode, final String token, final NetworkCallback<AuthenticationCResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String callID = baseCallID + String.valueOf(System.currentTimeMillis());
        final JsonObject jsonObject = new JsonObject();
        // Uses the same Token key and the same pkg parameter as getAuthenticationB, so the two
        // requests differ only in path and JSON fields, as in {"SmsCode":"4821","Token":"t"}.
        jsonObject.addProperty(AuthenticationConstants.SMS_CODE, smsCode);
        jsonObject.addProperty(AuthenticationConstants.TOKEN, token);

        authenticationRequest.getAuthenticationC(callID, jsonObject.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, callID, passedResponseCallID, networkCallback, AuthenticationCResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String passedResponseCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, callID, passedResponseCallID, networkCallback);
            }
        });
    }

    public interface AuthenticationRequest {
        @GET(AuthenticationConstants.AUTHENTICATION_A_URL)
        Call<ResponseBody> getAuthenticationA(@Header("callid") final String callID,
                                              @Header("Authorization") final String authHeader,
                                              @Query(AuthenticationConstants.ACCESS_TYPE) final String accessType,
                                              @Query(AuthenticationConstants.ACCESS_TOKEN) final String accessToken);

        /**
         * B and C take one pre-serialized JSON string rather than separate parameters, so adding a
         * field means changing the JsonObject in the calling method, not this signature.
         */
        @GET(AuthenticationConstants.AUTHENTICATION_B_URL)
        Call<ResponseBody> getAuthenticationB(@Header("callid") final String callID, @Query("pkg") final String pkgInfo);

        @GET(AuthenticationConstants.AUTHENTICATION_C_URL)
        Call<ResponseBody> getAuthenticationC(@Header("callid") final String callID, @Query("pkg") final String pkgInfo);
    }

    private static class AuthenticationConstants extends GarrolinBaseAPI.BaseConstants {
        /**
         * Each path and query name is a compile-time constant so the annotations above may refer
         * to it.
         */
        private static final String AUTHENTICATION_A_URL = "/v1.3/authentication_a.php";
        private static final String AUTHENTICATION_B_URL = "/v1.3/authentication_b.php";
        private static final String AUTHENTICATION_C_URL = "/v1.3/authentication_c.php";

        private static final String ACCESS_TYPE = "AccessType";
        private static final String ACCESS_TOKEN = "AccessToken";
        private static final String PHONE_NUMBER = "PhoneNumber";
        private static final String SAVE_PHONE = "SavePhone";
        private static final String TOKEN = "Token";
        private static final String SMS_CODE = "SmsCode";
    }
}
