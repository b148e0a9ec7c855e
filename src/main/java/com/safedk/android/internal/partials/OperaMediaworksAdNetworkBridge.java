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
 * Each method checks NetworkBridge.isNetworkEnabled("com.admarvel"). When blocked, stream and
 * connection calls throw IOException, which callers must already handle. Status queries return
 * null or false, so the library sees no network.
 */
public class OperaMediaworksAdNetworkBridge {
    /*
    * This method hides network data access when blocked by SafeDK.
    */
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(final ConnectivityManager targetInstance){
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        // null is also what the platform returns with no active network, so the caller's existing
        // null check covers the blocked case.
        return NetworkBridge.isNetworkEnabled("com.admarvel") ? targetInstance.getActiveNetworkInfo() : null;
    }


    /**
     * This method hides network access from an operator
     * @param targetInstance - a NetworkInfo object.
     * @return false when access is denied.
     */
    public static boolean networkInfoIsAvailable(final NetworkInfo targetInstance) {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->networkInfoIsAvailable(Landroid/net/NetworkInfo;)Z");
        // When blocked, targetInstance is never dereferenced, so a null NetworkInfo yields false
        // instead of an exception.
        return NetworkBridge.isNetworkEnabled("com.admarvel") ? targetInstance.isAvailable() : false;
    }

    /**
     * This method hides network access from an operator
     * @param targetInstance - a NetworkInfo object.
     * @return false when access is denied.
     */
    public static boolean networkInfoIsConnected(final NetworkInfo targetInstance) {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");
        return NetworkBridge.isNetworkEnabled("com.admarvel") ? targetInstance.isConnected() : false;
    }


    /**
     * This method hides network access by com.admarvel libraries.
     * It intercepts calls URL#openConnection() and throws IOException when network access is denied.
     *
     * @param targetInstance - a URL object.
     * @return the URLConnection opened for the URL.
     * @throws IOException if network access denied.
     */
    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        // The throw comes before openConnection(), so no URLConnection object is created for a
        // blocked call.
        if (!NetworkBridge.isNetworkEnabled("com.admarvel")) {
            throw new IOException("Network access denied.");
        }

        return targetInstance.openConnection();
    }


    /**
     * This method hides network access by com.admarvel libraries.
     * It intercepts calls URL#openStream() and throws IOException when network access is denied.
     *
     * @param targetInstance - a URL object.
     * @throws IOException when network access is denied.
     */
    public static InputStream urlOpenStream(URL targetInstance) throws IOException {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->urlOpenStream(Ljava/net/URL;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.admarvel")) {
            throw new IOException("Network access denied.");
        }

        // The start time is taken before openStream(), so the reported duration covers connecting
        // and the first response.
        long startTime = System.currentTimeMillis();
        InputStream res = targetInstance.openStream();
        // Reported only after openStream() returns; if it throws, no request is recorded.
        NetworkBridge.monitorRequest("com.admarvel",startTime,targetInstance.toString());
        return res;
    }


    /**
     * This method hides network access by com.admarvel libraries.
     * It intercepts calls to URLConnection#connect() and throws IOException when network access is denied.
     *
     * @param targetInstance - a URLConnection object.
     * @throws IOException when network access is denied.
     */
    public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if (!NetworkBridge.isNetworkEnabled("com.admarvel")) {
            throw new IOException("Network access denied.");
        }

        // Same timing rule as urlOpenStream: the start time comes first, and a connect() that
        // throws skips the report.
        long startTime = System.currentTimeMillis();
        targetInstance.connect();
        String url = targetInstance.getURL().toString();
        NetworkBridge.monitorRequest("com.admarvel",startTime,url);
    }


    /**
     * This method hides network access by com.admarvel libraries.
     * It intercepts calls to URLConnection#getInputStream() and throws IOException when network access is denied.
     *
     * @param targetInstance - a URLConnection object.
     * @return the connection's InputStream.
     * @throws IOException when network access is denied.
     */
    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.admarvel")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // This must be read before getInputStream(), because that call connects implicitly and
        // sets the field to true. Example: on a new connection the flag is false, so the request
        // is reported once; a second getInputStream() on the same connection sees true and reports
        // nothing.
        boolean isConnectionOpen = ((Boolean)Utils.getReflectionFieldValue(targetInstance,"connected"));

        InputStream res = targetInstance.getInputStream();

        // only report a request when this call opened the connection
        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.admarvel",startTime,url);
        }

        return res;
    }

    /**
     * This method hides network access by com.admarvel libraries.
     * It intercepts calls to URLConnection#getOutputStream() and throws IOException when network access is denied.
     *
     * @param targetInstance - a URLConnection object.
     * @return the connection's OutputStream.
     * @throws IOException when network access is denied.
     */
    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.admarvel")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // Same order as urlConnectionGetInputStream: the connected flag is read first, so only the
        // call that opens the connection reports the request.
        boolean isConnectionOpen = ((Boolean)Utils.getReflectionFieldValue(targetInstance,"connected"));

        OutputStream res = targetInstance.getOutputStream();

        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.admarvel",startTime,url);
        }

        return res;
    }


    /**
     * This method hides network access by com.admarvel libraries.
     * It intercepts calls to HttpURLConnection#getResponseCode() and throws IOException when network access is denied.
     *
     * @param targetInstance - an HttpURLConnection object.
     * @return the HTTP response code.
     * @throws IOException when network access is denied.
     */
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if (!NetworkBridge.isNetworkEnabled("com.admarvel")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // getResponseCode() also connects implicitly, so the flag is read before it for the same
        // single-report rule.
        boolean isConnectionOpen = ((Boolean)Utils.getReflectionFieldValue(targetInstance,"connected"));

        int res = targetInstance.getResponseCode();

        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.admarvel",startTime,url);
        }

        return res;
    }




    /**
     * This method hides web traffic from the com.admarvel libraries when
     * network access is blocked. When allowed, the request is logged through
     * NetworkBridge before the URL is loaded in the WebView.
     *
     * @param targetInstance WebView instance.
     * @param url URL to load.
     */
    public static void webviewLoadUrl(WebView targetInstance, String url) {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        
        // The request is logged before loadUrl(), so it is recorded even if the page later fails
        // to load.
        if (NetworkBridge.isNetworkEnabled("com.admarvel")) {
            NetworkBridge.logWebviewLoadURLRequest(targetInstance,url);
            targetInstance.loadUrl(url);
        }

    }

    /**
     * This method hides web traffic from the com.admarvel libraries.
     * It prevents the call from going through when the client wants to block
     * network data access.
     *
     * @param targetInstance WebView instance.
     * @param baseUrl - embedded content base URL.
     * @param data The data to load.
     * @param mimeType The mimetype of the data, e.g. 'text/html'.
     * @param encoding The encoding of the data.
     * @param historyUrl The URL to use as the page's history entry.
     */
    public static void webviewLoadDataWithBaseURL(WebView targetInstance, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        // Unlike webviewLoadUrl, the allowed path logs nothing here; only the page-finished
        // callback reports this load.
        if (NetworkBridge.isNetworkEnabled("com.admarvel")) {
            targetInstance.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

    }

    /**
     * This method notifies the monitor that a WebView page is fully rendered inside
     * a WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String) call.
     * @param webview WebView instance.
     * @param url URL that finished to render in WebView.
     */
    public static void webViewOnPageFinished(WebView webview, String url) {
        Logger.d("OperaMediaworksAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/OperaMediaworksAdNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // No check here: the page has already loaded when this callback runs, so it only reports.
        NetworkBridge.logWebviewPageFinished(webview,url,"com.admarvel");
    }

}
