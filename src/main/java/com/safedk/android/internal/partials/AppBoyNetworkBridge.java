/*
 * Gates and times network calls under the "com.appboy" key. Each method logs, then checks
 * NetworkBridge.isNetworkEnabled. When disabled, connection-level calls throw IOException("Network
 * access denied."), status queries return null or false, and WebView loads are skipped. Calls that
 * can send a request take a timestamp before the real call and pass it, with the URL, to
 * NetworkBridge.monitorRequest afterwards. The stream and response-code methods read the
 * connection's "connected" field by reflection first, so only the call that actually opens the
 * connection reports it.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.utils.Logger;
import com.safedk.android.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class AppBoyNetworkBridge {

    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(final ConnectivityManager manager) {

        Logger.d("AppBoyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppBoyNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");

        // Null when disabled, the same value the platform gives when there is no active network,
        // so callers take their offline path.
        return (NetworkBridge.isNetworkEnabled("com.appboy")) ? manager.getActiveNetworkInfo() : null;
    }

    public static boolean networkInfoIsConnectedOrConnecting(NetworkInfo manager) {

        Logger.d("AppBoyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppBoyNetworkBridge;->networkInfoIsConnectedOrConnecting(Landroid/net/NetworkInfo;)Z");

        // False when disabled, so the network always looks down to the caller.
        return (NetworkBridge.isNetworkEnabled("com.appboy")) ? manager.isConnectedOrConnecting() : false;
    }

    public static URLConnection urlOpenConnection(URL url) throws IOException {

        Logger.d("AppBoyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppBoyNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        if (!NetworkBridge.isNetworkEnabled("com.appboy")) {
            throw new IOException("Network access denied.");
        }

        // Opening a connection is not reported, because no request is sent until connect or a
        // stream or response call, which are monitored separately.
        return url.openConnection();
    }

    public static InputStream urlOpenStream(URL url) throws IOException {

        Logger.d("AppBoyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppBoyNetworkBridge;->urlOpenStream(Ljava/net/URL;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.appboy")) {
            throw new IOException("Network access denied.");
        }

        // The start time is taken before openStream, so the reported span covers connecting and
        // opening the stream. If openStream throws, nothing is reported.
        long startTime = System.currentTimeMillis();
        InputStream res = url.openStream();

        NetworkBridge.monitorRequest("com.appboy", startTime, url.toString());

        return res;
    }

    public static void urlConnectionConnect(URLConnection connection) throws IOException {

        Logger.d("AppBoyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppBoyNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if (!NetworkBridge.isNetworkEnabled("com.appboy")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        connection.connect();

        // The URL is read only after connect returns; a failed connect throws before the report.
        String url = connection.getURL().toString();

        // URLConnection.connect ignores a second call on an open connection, but this wrapper
        // still reports it, because there is no connected check here.
        NetworkBridge.monitorRequest("com.appboy", startTime, url);
    }

    public static InputStream urlConnectionGetInputStream(URLConnection connection) throws IOException {

        Logger.d("AppBoyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppBoyNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.appboy")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        // The connected flag is read before the call because getInputStream connects implicitly.
        // Example: the first call after openConnection sees false and reports; a second call sees
        // true and returns without reporting.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(connection, "connected");

        InputStream res = connection.getInputStream();

        if (isConnectionOpen) {
            return res;
        } else { //connection was not open before this call, so this call made the request - report it
            String url = connection.getURL().toString();
            NetworkBridge.monitorRequest("com.appboy", startTime, url);

            return res;
        }
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection connection) throws IOException {

        Logger.d("AppBoyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppBoyNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.appboy")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        // Same pattern as the input side: if this call opens the connection, a later
        // getInputStream on the same connection sees connected as true and does not report again.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(connection, "connected");

        OutputStream res = connection.getOutputStream();

        if (isConnectionOpen) {
            return res;
        } else { //connection was not open before this call, so this call made the request - report it
            String url = connection.getURL().toString();
            NetworkBridge.monitorRequest("com.appboy", startTime, url);

            return res;
        }
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {

        Logger.d("AppBoyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppBoyNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if (!NetworkBridge.isNetworkEnabled("com.appboy")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(connection, "connected");

        // getResponseCode connects implicitly when needed, so the same before-and-after check
        // decides whether this call reports the request.
        int res = connection.getResponseCode();

        if (isConnectionOpen) {
            return res;
        } else { //connection was not open before this call, so this call made the request - report it
            String url = connection.getURL().toString();
            NetworkBridge.monitorRequest("com.appboy", startTime, url);

            return res;
        }
    }

    public static void webviewLoadUrl(final WebView webView, final String url) {

        Logger.d("AppBoyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppBoyNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled("com.appboy")) {
            // The load is logged to NetworkBridge before loadUrl runs; when disabled, neither the
            // log nor the load happens.
            NetworkBridge.logWebviewLoadURLRequest(webView, url);

            webView.loadUrl(url);
        }
    }

    public static void webviewLoadDataWithBaseURL(final WebView webView, final String baseUrl, final String data, final String mimeType, final String encoding, final String historyUrl) {

        Logger.d("AppBoyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppBoyNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled("com.appboy")) {
            // Unlike webviewLoadUrl, this call is only gated and nothing is logged to
            // NetworkBridge.
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

}
