/*
 * Creates an HTTP connection that Firebase Performance Monitoring instruments, sets the caller's
 * User-Agent and gives it ten-second connect and read timeouts.
 */
package com.cyreno.mwx2.internal.util;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUtil {

    // Prevent instantiation.
    private HttpUtil() {
    }

    public static HttpURLConnection getHttpUrlConnection(String url, String userAgent) throws IOException {
        // A malformed URL throws MalformedURLException, and a non-HTTP scheme makes the cast fail.
        HttpURLConnection connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument((new URL(url)).openConnection());
        connection.setRequestProperty("User-Agent", userAgent);
        // Timeouts are in milliseconds, so 10000 is ten seconds; running past either one throws
        // SocketTimeoutException.
        connection.setReadTimeout(10000);
        connection.setConnectTimeout(10000);
        return connection;
    }
}
