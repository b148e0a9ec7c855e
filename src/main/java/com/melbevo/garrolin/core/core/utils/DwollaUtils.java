package com.melbevo.garrolin.core.core.utils;

import android.net.Uri;

import com.melbevo.garrolin.core.utils.PropertyUtils;

/**
 * Addresses of the Dwolla pages the cash-out screens open: the authorization page (which leads
 * to Dwolla's login page and then back to the app's redirect page with a code) and the sign-up
 * page. The Dwolla host is the setting dwolla_url of assets/garrolin.properties.
 */
public class DwollaUtils {
    private static final String REDIRECT_URI = "https://api.scratch-app.example/v3.0/dwolla_redirect.html";

    private static String getBaseUrl() {
        return PropertyUtils.getProperty("dwolla_url", "http://127.0.0.1:8089/dwolla");
    }

    /**
     * The authorization request: a code is asked for, to be returned to REDIRECT_URI.
     */
    public static String requestUserAuthorizationUrl() {
        return Uri.parse(getBaseUrl() + "/oauth/v2/authenticate").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .build()
                .toString();
    }

    public static String getLoginUrl() {
        return getBaseUrl() + "/login";
    }

    public static String getRegisterUrl() {
        return getBaseUrl() + "/register";
    }
}
