/*
 * Logs a user in against the login endpoint, either with email and password or with an access
 * token through fbLoginUser and gpLoginUser, and reports a ProfileResponse through a
 * NetworkCallback. Each method builds a JSON payload with the base properties and derives an
 * Authorization header from a pair of credentials and the encoded key. It then creates the GET
 * call through the Retrofit service built in the constructor. The token variants add optional DOB
 * and Gender fields, and they send the access type and an encrypted access token as extra query
 * parameters. Results go to the inherited handleOnSuccess or handleOnFailure with the request-time
 * and callback-time call IDs.
 */
package com.melbevo.garrolin.core.core.api;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ProfileResponse;
import com.melbevo.garrolin.core.core.utils.ServiceUtils;
import com.melbevo.garrolin.core.core.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class LoginAPI extends GarrolinBaseAPI {

	private final LoginAPI.LoginRequest loginRequest;

	public LoginAPI() {
		loginRequest = getGarrolinBaseRetrofitService(getSessionOkClient(), LoginRequest.class);
	}

    /**
     * Request user login
     *
     * @param email           email address of the user
     * @param password        user password
     * @param networkCallback reference for network callback
     */
    public void loginUser(final String email, final String password,
                          final NetworkCallback<ProfileResponse> networkCallback) {
        final String baseCallID = getCallID();
        // requestCallID goes in the callid header, and each callback builds a second ID at reply
        // time from the same base.
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        final JsonObject payload = new JsonObject();
        // The payload starts from the shared base properties, and nothing else is added here, so
        // pkg carries only those.
        addBasePropertiesToPayload(payload);
        // Email and password go into the Authorization header, not into the query. The callback is
        // also handed to the header builder.
        final String apiHeader = getPasswordProtectedAPICallHeader(email, password, getEncodedKey(), networkCallback);

        final Call<ResponseBody> loginCall = loginRequest.login(
                requestCallID,
                apiHeader,
                payload.toString()
        );

        // The call is enqueued directly with Retrofit rather than through
        // ServiceUtils.enqueueWithRetry, so Retrofit reports the first failure straight to
        // onFailure.
        loginCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, localCallID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, localCallID, networkCallback);
            }
        });
    }

    /**
     * FB user login request
     *
     * @param dob               DOB
     * @param gender            Gender
     * @param accessType        Access Type
     * @param accessToken       Access Token
     * @param networkCallback   NetworkCallback
     */
    public void fbLoginUser(final String dob, final String gender, final String accessType,
                            final String accessToken, final NetworkCallback<ProfileResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        final JsonObject payload = new JsonObject();
        addBasePropertiesToPayload(payload);
        // TextUtils.isEmpty is true for null as well as "", so an empty or null DOB or Gender is
        // left out of the payload rather than sent blank.
        if (!TextUtils.isEmpty(dob)) {
            payload.addProperty("DOB", dob);
        }
        if (!TextUtils.isEmpty(gender)) {
            payload.addProperty("Gender", gender);
        }
        // The fixed literals "fb" and "facebook" take the place of email and password when the
        // header is built, and the user's own credential travels as the access token.
        final String apiHeader = getPasswordProtectedAPICallHeader("fb", "facebook", getEncodedKey(), networkCallback);

        final Call<ResponseBody> loginCall = loginRequest.login(
                requestCallID,
                apiHeader,
                payload.toString(),
                accessType,
                Utils.encrypt(accessToken, getEncodedKey())
        );

        // Unlike loginUser, this variant is sent through the retry helper.
        ServiceUtils.enqueueWithRetry(loginCall, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, localCallID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, localCallID, networkCallback);
            }
        });
    }

    /**
     * GP user login request
     *
     * @param dob               DOB
     * @param gender            Gender
     * @param accessType        Access Type
     * @param accessToken       Access Token
     * @param networkCallback   NetworkCallback
     */
    public void gpLoginUser(final String dob, final String gender, final String accessType,
                            final String accessToken, final NetworkCallback<ProfileResponse> networkCallback) {
        final String baseCallID = getCallID();
        final String requestCallID = baseCallID + String.valueOf(System.currentTimeMillis());

        final JsonObject payload = new JsonObject();
        addBasePropertiesToPayload(payload);
        if (!TextUtils.isEmpty(dob)) {
            payload.addProperty("DOB", dob);
        }
        if (!TextUtils.isEmpty(gender)) {
            payload.addProperty("Gender", gender);
        }
        // The flow is the same as fbLoginUser and differs only in the "gp" and "google" literals
        // used for the header.
        final String apiHeader = getPasswordProtectedAPICallHeader("gp", "google", getEncodedKey(), networkCallback);

        final Call<ResponseBody> loginCall = loginRequest.login(
                requestCallID,
                apiHeader,
                payload.toString(),
                accessType,
                Utils.encrypt(accessToken, getEncodedKey())
        );

        ServiceUtils.enqueueWithRetry(loginCall, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnSuccess(call, response, requestCallID, localCallID, networkCallback, ProfileResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String localCallID = baseCallID + String.valueOf(System.currentTimeMillis());
                handleOnFailure(call, t, requestCallID, localCallID, networkCallback);
            }
        });
    }

	public interface LoginRequest {
		/**
		 * Three-parameter variant, used by loginUser.
		 */
		@GET(LoginConstants.LOGIN_URL)
		Call<ResponseBody> login(
                @Header("callid") final String callID,
                @Header("Authorization") final String apiHeader,
                @Query("pkg") final String payload
		);

        /**
         * Token variant, whose query names come from LoginConstants so they match AccessType and
         * AccessToken exactly.
         */
        @GET(LoginConstants.LOGIN_URL)
        Call<ResponseBody> login(
                @Header("callid") final String callID,
                @Header("Authorization") final String apiHeader,
                @Query("pkg") final String payload,
                @Query(LoginAPI.LoginConstants.ACCESS_TYPE) final String accessType,
                @Query(LoginAPI.LoginConstants.ACCESS_TOKEN) final String accessToken
        );
	}

	private static class LoginConstants extends BaseConstants {
		private static final String LOGIN_URL = "/v1.3/login.php";
        private static final String ACCESS_TYPE = "AccessType";
        private static final String ACCESS_TOKEN = "AccessToken";
	}
}
