/*
 * Static wrappers stand in for connectivity, URL-connection and WebView calls made on behalf of
 * the package prefix in packageName. Each one first asks NetworkBridge.isNetworkEnabled about that
 * prefix and forwards to the real call only when the check passes. When it fails, queries return a
 * neutral value (null or false), connection calls throw IOException, and WebView loads are
 * silently dropped. Calls that can open a connection take a start time and pass the URL to
 * NetworkBridge.monitorRequest. The stream and response-code getters first read the connection's
 * "connected" field, so a connection already opened and reported by urlConnectionConnect is not
 * reported again.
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

/**
 * Partial class implementation to support monitoring of HTTP and Network requests
 */
public class BranchNetworkBridge {

    /**
     * Prefix passed to every NetworkBridge check and report in this class, so all calls here are
     * attributed to one package.
     */
    static final String packageName = "io.branch";

    public static NetworkInfo connectivityManagerGetNetworkInfo(ConnectivityManager targetInstance, int networkType) {
        // Logged before the permission check, so every call is recorded whether it is allowed or
        // not; the string is this method's JVM descriptor.
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->connectivityManagerGetNetworkInfo(Landroid/net/ConnectivityManager;I)Landroid/net/NetworkInfo;");

        if (NetworkBridge.isNetworkEnabled(packageName)) {
            return targetInstance.getNetworkInfo(networkType);
        } else {
            // A denied lookup yields null rather than an exception, so callers must already handle
            // a null NetworkInfo, as they would for an unsupported networkType.
            return null;
        }
    }

    public static boolean networkInfoIsConnected(NetworkInfo targetInstance) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");

        if (NetworkBridge.isNetworkEnabled(packageName)) {
            return targetInstance.isConnected();
        } else {
            // Denied access reads as "not connected", which sends callers down their offline path.
            return false;
        }
    }

    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        if (NetworkBridge.isNetworkEnabled(packageName)) {
            return targetInstance.openConnection();
        } else {
            // openConnection already declares IOException, so the caller's existing catch handles
            // the denial.
            throw new IOException("Network access denied.");
        }
    }

    public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if (NetworkBridge.isNetworkEnabled(packageName)) {
            // The time is taken before connect() so the value passed to monitorRequest comes
            // before the blocking handshake.
            long startTime = System.currentTimeMillis();
            targetInstance.connect();
            // The URL is read only after connect() returns, so if connect throws, nothing is
            // reported.
            String url = targetInstance.getURL().toString();

            NetworkBridge.monitorRequest(packageName, startTime, url);
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if (NetworkBridge.isNetworkEnabled(packageName)) {
            long startTime = System.currentTimeMillis();
            // Read before getInputStream, which connects implicitly; the flag tells whether this
            // call is the one that opens the connection. Example: connect() followed by
            // getInputStream() reports once, from urlConnectionConnect, because "connected" is
            // already true here.
            boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
            InputStream res = targetInstance.getInputStream();

            // Only the call that actually opened the connection reports, so one request is not
            // counted twice.
            if (!isConnectionOpen) {
                String url = targetInstance.getURL().toString();
                NetworkBridge.monitorRequest(packageName, startTime, url);
            }

            return res;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if (NetworkBridge.isNetworkEnabled(packageName)) {
            long startTime = System.currentTimeMillis();
            // getOutputStream also opens a connection that is not yet connected, so the same
            // pre-read flag decides whether this call reports.
            boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
            OutputStream res = targetInstance.getOutputStream();

            if (!isConnectionOpen) {
                String url = targetInstance.getURL().toString();
                NetworkBridge.monitorRequest(packageName, startTime, url);
            }

            return res;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if (NetworkBridge.isNetworkEnabled(packageName)) {
            long startTime = System.currentTimeMillis();
            // getResponseCode can be the first call to reach the network, for example when a
            // status is read with no explicit connect, so it follows the same report-once rule.
            boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
            int res = targetInstance.getResponseCode();

            if (!isConnectionOpen) {
                String url = targetInstance.getURL().toString();
                NetworkBridge.monitorRequest(packageName, startTime, url);
            }

            return res;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static void webviewLoadUrl(WebView targetInstance, String url) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled(packageName)) {
            // The request is logged before loadUrl runs, and only when access is allowed.
            NetworkBridge.logWebviewLoadURLRequest(targetInstance, url);
            targetInstance.loadUrl(url);
        }
    }

    public static void webviewLoadDataWithBaseURL(WebView targetInstance, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled(packageName)) {
            // No request is logged here.
            targetInstance.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static void webViewOnPageFinished(WebView webview, String url) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");

        // This method has no permission check: every page-finished event is forwarded to
        // NetworkBridge.logWebviewPageFinished.
        NetworkBridge.logWebviewPageFinished(webview, url, packageName);
    }
}
