/*
 * Resends a request when its response body reports that the auth token has expired. It fetches
 * fresh tokens through SecurityAPI from the current session and refresh tokens. It then swaps the
 * old session token for the new one in the URL and resends with the original method, body and
 * headers. responseCount caps how far this goes by counting the response chain.
 */
package com.melbevo.garrolin.core.core.api.interceptors;

import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI;
import com.melbevo.garrolin.core.core.api.SecurityAPI;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        String peek = response.peekBody(100000).string(); // Max file size to peek at 100 KB
        String sessionTokenExpired = "\"message\":\"Auth token has expired\"";
        if (peek.contains(sessionTokenExpired) ) {
            // Gives up and returns the expired response once more than three responses are linked
            // through priorResponse.
            if(responseCount(response) > 3)
                return response;
            //The auth token has expired, so lets refresh it.
            String currentSessionToken = GarrolinBaseAPI.getSessionToken();

            new SecurityAPI().getFreshAuthTokens(currentSessionToken, GarrolinBaseAPI.getRefreshToken());

            System.out.println((currentSessionToken.equals(GarrolinBaseAPI.getSessionToken())) ?
                    "Tokens not updated" :
                    "Tokens updated");

            String redirectURL = request.url().toString();
            // Only the session token is replaced in the URL; the refresh token is used for the
            // fetch but is not rewritten here.
            redirectURL = redirectURL.replace(currentSessionToken, GarrolinBaseAPI.getSessionToken());

            Request.Builder builder = new Request.Builder();
            builder.url(redirectURL);
            // Keep the original method and body on the retried request
            builder.method(request.method(), request.body());
            for (String header : request.headers().names()) {
                builder.addHeader(header, request.header(header));
            }
            response.body().close();
            // The old body is closed before proceeding again, since the chain's connection must be
            // free for the new request.
            return chain.proceed(builder.build());
        }
        return response;
    }

    /**
     * Counts this response plus each one reached through priorResponse; e.g. a response with two
     * prior responses yields 3.
     */
    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }
}
