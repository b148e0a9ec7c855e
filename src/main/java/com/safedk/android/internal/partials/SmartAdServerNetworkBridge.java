package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.utils.Logger;
import com.safedk.android.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * This class is in charge of all instrumentations related to network from unnecessary ads networks.
 */
public class SmartAdServerNetworkBridge {

    /**
     * Package key shared by every network check and every request report in this class.
     */
    private static final String SMART_AD_SERVER_NETWORK_PACKAGE = "com.smartadserver.android.library";

    /**
     * By android.net.ConnectivityManager.getActiveNetworkInfo()
     *
     * @param connectivityManager the object where the method is performed
     * @return null if network is disabled
     */
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager connectivityManager) {
        Logger.d("SmartAdServerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SmartAdServerNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");

        // Null when network is disabled. Callers read this the same as having no active network.
        NetworkInfo res = null;

        if (NetworkBridge.isNetworkEnabled(SMART_AD_SERVER_NETWORK_PACKAGE)) {
            res = connectivityManager.getActiveNetworkInfo();
        }

        return res;
    }

    /**
     * By android.net.NetworkInfo.isConnected()
     *
     * @param networkInfo the object where the method is performed
     * @return false if network is disabled or it is not connected
     */
    public static boolean networkInfoIsConnected(NetworkInfo networkInfo) {
        Logger.d("SmartAdServerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SmartAdServerNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");

        // networkInfo is dereferenced only when network is enabled, so a null argument throws
        // NullPointerException only in that case.
        boolean res = false;
        if (NetworkBridge.isNetworkEnabled(SMART_AD_SERVER_NETWORK_PACKAGE)) {
            res = networkInfo.isConnected();
        }

        return res;
    }

    /**
     * By URL.openConnection
     *
     * @param url the object where the method is performed
     * @return the connection
     * @throws IOException
     */
    public static URLConnection urlOpenConnection(URL url) throws IOException {
        Logger.d("SmartAdServerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SmartAdServerNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        // Denial throws IOException with a message. That is the exception type openConnection
        // already declares, so callers need no new handling.
        URLConnection res = null;
        if (NetworkBridge.isNetworkEnabled(SMART_AD_SERVER_NETWORK_PACKAGE)) {
            res = url.openConnection();
        } else {
            throw new IOException("Network access denied.");
        }

        return res;
    }

    /**
     * By URL.URLConnection.connect
     *
     * @param urlConnection the object where the method is performed
     * @throws IOException
     */
    public static void urlConnectionConnect(URLConnection urlConnection) throws IOException {
        Logger.d("SmartAdServerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SmartAdServerNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if (NetworkBridge.isNetworkEnabled(SMART_AD_SERVER_NETWORK_PACKAGE)) {
            // The start time is taken before connect, so the reported duration includes connection
            // setup.
            long startTime = System.currentTimeMillis();
            urlConnection.connect();
            // The URL is read and reported only after connect returns. A connect that throws skips
            // monitoring, so failed requests are not reported.
            String requestUrl = urlConnection.getURL().toString();
            NetworkBridge.monitorRequest(SMART_AD_SERVER_NETWORK_PACKAGE, startTime, requestUrl);
        } else {
            throw new IOException("Network access denied.");
        }
    }

    /**
     * By URL.URLConnection.getInputStream
     *
     * @param urlConnection the object where the method is performed
     * @throws IOException
     */
    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        Logger.d("SmartAdServerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SmartAdServerNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        InputStream res = null;

        if (NetworkBridge.isNetworkEnabled(SMART_AD_SERVER_NETWORK_PACKAGE)) {
            long startTime = System.currentTimeMillis();
            // Read by reflection before getInputStream, because getInputStream connects implicitly
            // and would change this field. The cast unboxes, so a null value here throws
            // NullPointerException.
            boolean isConnectionOpen = (boolean) Utils.getReflectionFieldValue(urlConnection, "connected");
            res = urlConnection.getInputStream();
            // only report the request when getInputStream opened the connection itself
            if (!isConnectionOpen) {
                String requestUrl = urlConnection.getURL().toString();
                NetworkBridge.monitorRequest(SMART_AD_SERVER_NETWORK_PACKAGE, startTime, requestUrl);
            }
        } else {
            throw new IOException("Network access denied.");
        }

        return res;
    }

    /**
     * Loads the URL only when network is enabled; otherwise the call is dropped without any error.
     * The request is logged before the load starts.
     */
    public static void webviewLoadUrl(WebView webView, String url){
        Logger.d("SmartAdServerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SmartAdServerNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled(SMART_AD_SERVER_NETWORK_PACKAGE)) {
            NetworkBridge.logWebviewLoadURLRequest(webView,url);
            webView.loadUrl(url);
        }
    }

    /**
     * Unlike webviewLoadUrl, this logs no request. When network is disabled the call is dropped
     * without any error.
     */
    public static void  webviewLoadDataWithBaseURL(WebView webView, String baseUrl, String data,
                                                   String mimeType, String encoding, String historyUrl){
        Logger.d("SmartAdServerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SmartAdServerNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled(SMART_AD_SERVER_NETWORK_PACKAGE)) {
            webView.loadDataWithBaseURL(baseUrl,data,mimeType,encoding,historyUrl);
        }
    }

    /**
     * Reports a finished web view page load
     */
    public static void webViewOnPageFinished(WebView webview, String url){
        // No network check here, so page-finished events are reported even when network is
        // disabled.
        Logger.d("SmartAdServerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SmartAdServerNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");

        NetworkBridge.logWebviewPageFinished(webview,url,SMART_AD_SERVER_NETWORK_PACKAGE);
    }

    /**
     * By HttpClient.execute(HttpUriRequest request)
     *
     * @param httpClient the object where the method is performed
     * @param request the request we are executing
     * @return the HttpResponse if exists, or throw an exception
     * @throws IOException
     */
    public static HttpResponse httpClientExecute(HttpClient httpClient, HttpUriRequest request) throws IOException {
        Logger.d("SmartAdServerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SmartAdServerNetworkBridge;->httpClientExecute(Lorg/apache/http/client/HttpClient;Lorg/apache/http/client/methods/HttpUriRequest;)Lorg/apache/http/HttpResponse;");

        HttpResponse res = null;
        if (NetworkBridge.isNetworkEnabled(SMART_AD_SERVER_NETWORK_PACKAGE)) {
            // The URL is read before execute and reported only if execute returns. A request that
            // throws is not reported.
            String requestUrl = request.getURI().toString();
            long startTime = System.currentTimeMillis();
            res = httpClient.execute(request);
            NetworkBridge.monitorRequest(SMART_AD_SERVER_NETWORK_PACKAGE, startTime, requestUrl);
        } else {
            throw new IOException("Network access denied");
        }

        return res;
    }
}
