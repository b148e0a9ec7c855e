/*
 * Gates and times network calls made by the com.longtailvideo.jwplayer package. Most wrappers log
 * their signature, ask NetworkBridge.isNetworkEnabled for MONITOR_ENTITY_NAME, and on denial throw
 * IOException, return null or silently skip the call. Wrappers that open a connection take a start
 * time after the check and pass it, with the URL text, to NetworkBridge.monitorRequest once the
 * real call returns. The response-reading wrappers read the connection's connected field
 * beforehand, so a request that was already opened is not recorded again. WebView page-finished
 * events are forwarded for logging with no check.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.utils.Logger;
import com.safedk.android.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * This class intercepts method calls made to the network
 */
public class JWPlayerNetworkBridge {

    private static final String PACK_NAME = "com.longtailvideo.jwplayer";

    /**
     * Same value as PACK_NAME. It is the key for both the enable check and request monitoring,
     * while PACK_NAME itself is passed only to logWebviewPageFinished.
     */
    private static final String MONITOR_ENTITY_NAME = PACK_NAME;

    //Intercepts android.net.ConnectivityManager.getActiveNetworkInfo
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");

        // Null on denial is the value getActiveNetworkInfo itself gives when no network is active,
        // so callers treat a denied check as being offline.
        return (NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) ? targetInstance.getActiveNetworkInfo() : null;
    }

    public static URLConnection urlOpenConnection(URL targetInstance)
            throws IOException {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        if (!NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            throw new IOException("Network access denied.");
        }
        // openConnection does not send a request by itself, so no timing is recorded here; the
        // request is counted when it is later connected or read through the wrappers below.
        return targetInstance.openConnection();
    }

    public static InputStream urlOpenStream(URL targetInstance)
            throws IOException {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->urlOpenStream(Ljava/net/URL;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            throw new IOException("Network access denied.");
        }

        // Taken after the check, so refused calls are never timed; if openStream throws,
        // monitorRequest is skipped and nothing is recorded.
        long startTime = System.currentTimeMillis();

        InputStream res = targetInstance.openStream();
        NetworkBridge.monitorRequest(MONITOR_ENTITY_NAME, startTime, targetInstance.toString());

        return res;
    }

    public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if (!NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        // The record is made only after connect returns; a failed connect passes its IOException
        // up with no record.
        targetInstance.connect();
        String url = targetInstance.getURL().toString();

        NetworkBridge.monitorRequest(MONITOR_ENTITY_NAME, startTime, url);
    }

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance)
            throws IOException {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        // Must be read before getInputStream, which connects implicitly and sets connected to
        // true. If it was already true, the connection was opened earlier, for example through
        // urlConnectionConnect, which recorded it then, so it is not recorded twice. If it was
        // false, this call opened the connection and is recorded.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
        InputStream res = targetInstance.getInputStream();
        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();

            NetworkBridge.monitorRequest(MONITOR_ENTITY_NAME, startTime, url);
        }

        return res;
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance)
            throws IOException {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if (!NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        // Same before-call snapshot as in urlConnectionGetInputStream: getResponseCode connects if
        // needed, only that case is recorded, and the measured time includes the wait for the
        // response status.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
        int res = targetInstance.getResponseCode();
        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest(MONITOR_ENTITY_NAME, startTime, url);
        }

        return res;
    }

    public static String httpUrlConnectionGetResponseMessage(HttpURLConnection targetInstance)
            throws IOException {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");

        if (!NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        // getResponseMessage also connects on demand; reading the flag first means a message read
        // right after getResponseCode on the same connection adds no second record.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
        String res = targetInstance.getResponseMessage();
        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest(MONITOR_ENTITY_NAME, startTime, url);
        }

        return res;
    }

    public static void webviewLoadUrl(WebView targetInstance, String url) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        // Denial skips the load without any signal, leaving the WebView on its current page.
        if (NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            // The URL is logged before loadUrl is called; unlike the data loads below, URL loads
            // are reported to NetworkBridge.
            NetworkBridge.logWebviewLoadURLRequest(targetInstance, url);
            targetInstance.loadUrl(url);
        }
    }

    public static void webviewLoadUrl(WebView targetInstance, String url, Map<String, String> map) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;Ljava/util/Map;)V");

        if (NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            NetworkBridge.logWebviewLoadURLRequest(targetInstance, url);
            // Extra headers in map are passed through unchanged; only url is logged.
            targetInstance.loadUrl(url, map);
        }
    }

    public static void webviewLoadData(WebView targetInstance, String data, String mimeType, String encoding) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->webviewLoadData(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            // Inline data is gated but is not passed to any NetworkBridge logger.
            targetInstance.loadData(data, mimeType, encoding);
        }
    }

    public static void webviewLoadDataWithBaseURL(WebView targetInstance,
                                                  String baseUrl,
                                                  String data,
                                                  String mimeType,
                                                  String encoding,
                                                  String historyUrl) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            // Also gated without logging; baseUrl and historyUrl go straight to the WebView.
            targetInstance.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static void webviewPostUrl(WebView targetInstance, String url, byte[] postData) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->webviewPostUrl(Landroid/webkit/WebView;Ljava/lang/String;[B)V");
        if (NetworkBridge.isNetworkEnabled(MONITOR_ENTITY_NAME)) {
            // postData is sent as the request body only when access is enabled; a denied post is
            // dropped silently and not logged.
            targetInstance.postUrl(url, postData);
        }
    }

    public static void webViewOnPageFinished(WebView webview, String url) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // Runs regardless of the enable state, so page completions are reported even for loads
        // made before access was turned off.
        NetworkBridge.logWebviewPageFinished(webview, url, PACK_NAME);
    }

}
