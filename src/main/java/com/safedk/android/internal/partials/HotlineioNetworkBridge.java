/*
 * Gates network calls on NetworkBridge.isNetworkEnabled for the fixed package key and reports
 * timed requests through NetworkBridge.monitorRequest. Calls that open traffic record the
 * wall-clock time before the real call and pass it, with the URL text, to monitorRequest
 * afterwards, so a call that throws is never reported. Stream and response-code wrappers read the
 * connection's connected field first and report only if it was false, so a connection opened
 * through urlConnectionConnect is reported there and not again by a later stream call. When
 * disabled, most calls throw with "Network access denied.", while the connectivity lookups return
 * null or false and loadDataWithBaseURL does nothing.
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
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

public class HotlineioNetworkBridge {

    private static final String PACKAGE = "com.demach";

    /**
     * Returning null when disabled matches the platform's own result when no network is active, so
     * callers take their offline branch.
     */
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager conMgr) {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            return conMgr.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    /**
     * When disabled this returns false without touching info, so passing it the null from
     * connectivityManagerGetActiveNetworkInfo doesn't throw; when enabled, info must be non-null.
     */
    public static boolean networkInfoIsConnectedOrConnecting(NetworkInfo info) {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->networkInfoIsConnectedOrConnecting(Landroid/net/NetworkInfo;)Z");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            return info.isConnectedOrConnecting();
        } else {
            return false;
        }
    }

    /**
     * Opening a connection sends no traffic by itself, so nothing is reported here; reporting
     * waits for connect, a stream or the response code.
     */
    public static URLConnection urlOpenConnection(URL url) throws IOException {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            return url.openConnection();
        } else {
            throw new IOException("Network access denied.");
        }
    }

    /**
     * openStream both connects and returns the body stream, so its request is reported here, with
     * the connect time falling between startTs and the report.
     */
    public static InputStream urlOpenStream(URL url) throws IOException {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->urlOpenStream(Ljava/net/URL;)Ljava/io/InputStream;");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            long startTs = System.currentTimeMillis();
            InputStream res = url.openStream();
            NetworkBridge.monitorRequest(PACKAGE, startTs, url.toString());
            return res;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    /**
     * URLConnection.connect ignores a call on an already connected instance, yet this still
     * reports, so calling the wrapper twice reports twice.
     */
    public static void urlConnectionConnect(URLConnection connection) throws IOException {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            long startTs = System.currentTimeMillis();
            connection.connect();
            String url = connection.getURL().toString();
            NetworkBridge.monitorRequest(PACKAGE, startTs, url);
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static InputStream urlConnectionGetInputStream(URLConnection connection) throws IOException {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            long startTs = System.currentTimeMillis();
            // The flag is read before getInputStream because that call connects implicitly and
            // sets connected to true; read afterwards it would always be true. Example: a fresh
            // connection reads false, getInputStream opens it and one report follows; a second
            // call reads true and reports nothing.
            boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(connection, "connected");
            InputStream res = connection.getInputStream();
            if (!isConnectionOpen) {
                String url = connection.getURL().toString();
                NetworkBridge.monitorRequest(PACKAGE, startTs, url);
            }
            return res;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection connection) throws IOException {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            long startTs = System.currentTimeMillis();
            // Same before-and-after pattern, so a request that writes a body and then reads the
            // reply is reported by whichever of the two calls opens the connection first.
            boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(connection, "connected");
            OutputStream res = connection.getOutputStream();
            if (!isConnectionOpen) {
                String url = connection.getURL().toString();
                NetworkBridge.monitorRequest(PACKAGE, startTs, url);
            }
            return res;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            long startTs = System.currentTimeMillis();
            // getResponseCode also connects implicitly, so a request that only checks the status
            // is still reported.
            boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(connection, "connected");
            int res = connection.getResponseCode();
            if (!isConnectionOpen) {
                String url = connection.getURL().toString();
                NetworkBridge.monitorRequest(PACKAGE, startTs, url);
            }
            return res;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    /**
     * Host lookup is gated but not reported.
     */
    public static InetAddress getByName(String host) throws UnknownHostException {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->getByName(Ljava/lang/String;)Ljava/net/InetAddress;");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            return InetAddress.getByName(host);
        } else {
            throw new UnknownHostException();
        }
    }

    /**
     * Only creating the socket is gated; this class puts no check on datagrams sent on it later.
     */
    public static DatagramSocket datagramSocketCtor() throws SocketException {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->datagramSocketCtor()Ljava/net/DatagramSocket;");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            return new DatagramSocket();
        } else {
            throw new SocketException("Network access denied.");
        }
    }

    /**
     * Skipped silently when disabled, leaving the WebView with whatever it showed before.
     */
    public static void webviewLoadDataWithBaseURL(WebView webview, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        if (NetworkBridge.isNetworkEnabled(PACKAGE)) {
            webview.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /**
     * Runs regardless of the enablement check, passing the page and the package key to
     * NetworkBridge for logging.
     */
    public static void webViewOnPageFinished(WebView webview, String url) {
        Logger.d("HotlineioNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HotlineioNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        NetworkBridge.logWebviewPageFinished(webview, url, PACKAGE);
    }

}
