/*
 * Obtains and renews the auth-token pair from auth.php over the refresh OkHttp client; the method
 * query parameter selects "refresh" or "generate". getInitialAuthTokenPair is asynchronous: it
 * sends the device ID with a secret derived from it and the stored salt, and reports a
 * SecurityResponse to the caller's NetworkCallback. getFreshAuthTokens and
 * getRegeneratedAuthTokens are synchronous. They run through executeSecurityCall, which blocks the
 * calling thread, stores any returned pair in the Garrolin database and clears the session and
 * refresh tokens held in GarrolinCore.
 */
package com.melbevo.garrolin.core.core.api;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.SecurityResponse;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class SecurityAPI extends GarrolinBaseAPI {
    /**
     * Built on getRefreshOkClient rather than the session client the other request classes here
     * use.
     */
    private final SecurityRequest securityRequest;

    public SecurityAPI() {
        this.securityRequest = this.getGarrolinBaseRetrofitService(this.getRefreshOkClient(), SecurityRequest.class);
    }

    /**
     * The caller supplies both tokens and gets nothing back; the only result is the stored pair.
     * It blocks until the reply arrives.
     */
    public void getFreshAuthTokens(final String authToken, final String refreshToken) {
        // Only one call ID is made, since no handler here takes a follow-up ID.
        final String nextCallID = this.getCallID() + (String.valueOf(System.currentTimeMillis()));
        executeSecurityCall(this.securityRequest.getFreshAuthTokens(nextCallID, SecurityConstants.REFRESH, authToken, refreshToken));
    }

    public void getInitialAuthTokenPair(final NetworkCallback<SecurityResponse> networkCallback) {
        final String baseCallID = this.getCallID();
        final String requestCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
        // Recomputed on each call from the device ID and the salt in SharedPreferencesHelper; the
        // same inputs give the same secret.
        String secret = Utils.getHMACEncode(this.getDeviceID(), SharedPreferencesHelper.getSalt());

        // Enqueued with plain Retrofit enqueue rather than ServiceUtils.enqueueWithRetry, and it
        // sends no existing tokens.
        this.securityRequest.getInitialAuthTokens(requestCallID, SecurityConstants.GENERATE, this.getDeviceID(), secret).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnSuccess(call, response, requestCallID, nextCallID, networkCallback, SecurityResponse.class);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                final String nextCallID = baseCallID + (String.valueOf(System.currentTimeMillis()));
                handleOnFailure(call, t, requestCallID, nextCallID, networkCallback);
            }
        });
    }

    public void getRegeneratedAuthTokens() {
        final String nextCallID = this.getCallID() + (String.valueOf(System.currentTimeMillis()));
        // The secret is derived the same way as for the initial pair.
        final String secret = Utils.getHMACEncode(this.getDeviceID(), SharedPreferencesHelper.getSalt());

        // Uses the same "generate" method as the initial pair but also sends the current session
        // and refresh tokens.
        executeSecurityCall(this.securityRequest.getRegeneratedAuthTokens(nextCallID, SecurityConstants.GENERATE, this.getSessionToken(),
                this.getRefreshToken(), this.getDeviceID(), secret));
    }

    /**
     * Runs the call on the current thread. Retrofit's body() is null for a non-2xx status, in
     * which case nothing is stored or cleared. An IOException is printed and not rethrown, leaving
     * the stored tokens as they were.
     */
    private void executeSecurityCall(Call<SecurityResponse> securityCall) {
        try {
            final SecurityResponse authTokens = securityCall.execute().body();

            if (authTokens != null) {
                // The new pair is written to the database before the in-memory tokens in
                // GarrolinCore are cleared.
                GarrolinCore.getGarrolinDBInstance().setAuthTokens(authTokens.getSessionToken(), authTokens.getRefreshToken());
                // Both in-memory tokens are cleared together, so neither stays paired with an
                // outdated counterpart.
                GarrolinCore.clearSessionToken();
                GarrolinCore.clearRefreshToken();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two methods return a parsed SecurityResponse for executeSecurityCall, while
     * getInitialAuthTokens returns the raw body for handleOnSuccess to parse.
     */
    public interface SecurityRequest {
        @GET(SecurityConstants.URL)
        Call<SecurityResponse> getFreshAuthTokens(@Header("callid") final String callID, @Query(SecurityConstants.METHOD) final String method,
                                                  @Query("auth_token") final String authToken, @Query(SecurityConstants.REFRESH_TOKEN) final String refreshToken);

        @GET(SecurityConstants.URL)
        Call<ResponseBody> getInitialAuthTokens(@Header("callid") final String callID, @Query(SecurityConstants.METHOD) final String method,
                                                @Query(SecurityConstants.DEVICE_ID) final String deviceId, @Query(SecurityConstants.SECRET) final String secret);

        @GET(SecurityConstants.URL)
        Call<SecurityResponse> getRegeneratedAuthTokens(@Header("callid") final String callID, @Query(SecurityConstants.METHOD) final String method,
                                                        @Query("auth_token") final String authToken, @Query(SecurityConstants.REFRESH_TOKEN) final String refreshToken,
                                                        @Query(SecurityConstants.DEVICE_ID) final String deviceId, @Query(SecurityConstants.SECRET) final String secret);
    }

    /********************************************************************************************
     * Security Constants
     *********************************************************************************************/
    private static class SecurityConstants extends BaseConstants {
        private static final String URL = "/v1.3/auth.php";
        private static final String METHOD = "method";
        private static final String REFRESH = "refresh";
        private static final String GENERATE = "generate";
        /**
         * These two keys use capitalised spellings, unlike the snake_case keys around them, and
         * are sent exactly as written.
         */
        private static final String DEVICE_ID = "DeviceId";
        private static final String SECRET = "Secret";
        private static final String REFRESH_TOKEN = "refresh_token";
    }
}
