/*
 * Watches responses for a refresh-token-expired message in the body and recovers from it. If no
 * user profile is stored, or the stored one is not registered, it regenerates both tokens through
 * SecurityAPI. It then puts the new values into the original URL and resends with the same method,
 * body and headers. For a registered user it opens the login screen instead and passes the
 * original response on.
 */
package com.melbevo.garrolin.core.core.api.interceptors;

import android.content.Intent;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI;
import com.melbevo.garrolin.core.core.api.SecurityAPI;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.garrolin.scratch.RegisterLoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RefreshInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // peekBody copies up to 100000 bytes without consuming the body, so the caller can still
        // read the response; a longer body is only searched in its first 100000 bytes.
        String peek = response.peekBody(100000).string();
        String refreshTokenExpired = "\"message\":\"Refresh token has expired\"";
        if (peek.contains(refreshTokenExpired) ) {
            // A missing profile (null) is treated the same as an unregistered one.
            if(GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles() == null
                    || !GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles().isRegistered()){

                String currentSessionToken = GarrolinBaseAPI.getSessionToken();
                String currentRefreshToken = GarrolinBaseAPI.getRefreshToken();
                // The tokens read back from GarrolinBaseAPI after this call are the ones
                // substituted below; the two println lines only report whether each value changed.
                new SecurityAPI().getRegeneratedAuthTokens();
                System.out.println((currentSessionToken.equals(GarrolinBaseAPI.getSessionToken())) ? "Session Token not updated" : "Session Token updated");
                System.out.println((currentRefreshToken.equals(GarrolinBaseAPI.getRefreshToken())) ? "Refresh Token not updated" : "Refresh Token updated");

                String redirectURL = request.url().toString();

                // Plain text replacement wherever the old token appears in the URL, e.g.
                // auth_token=OLD becomes auth_token=NEW.
                redirectURL = redirectURL.replace(currentSessionToken, GarrolinBaseAPI.getSessionToken());
                redirectURL = redirectURL.replace(currentRefreshToken, GarrolinBaseAPI.getRefreshToken());

                Request.Builder builder = new Request.Builder();
                builder.url(redirectURL);
                // Keep the original method and body on the retried request
                builder.method(request.method(), request.body());
                for (String header : request.headers().names()) {
                    builder.addHeader(header, request.header(header));
                }
                // The first response's body is closed before proceed is called again, so its
                // connection is released before the retry.
                response.body().close();
                return chain.proceed(builder.build());
            }

            // A registered user whose refresh token has expired is sent to the login screen
            GarrolinCore.getInstance().startActivity(new Intent(GarrolinCore.getInstance(), RegisterLoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("EXTRA_SHOW_LOGIN_KEY", true));
        }
        // Reached both when no expiry message was found and after starting the login screen, so
        // the caller still receives the original response.
        return response;
    }
}
