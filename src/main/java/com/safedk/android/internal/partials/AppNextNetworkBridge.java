/*
 * Wrappers for network calls that first check NetworkBridge.isNetworkEnabled for a fixed library
 * key. When access is off they return an empty value, throw IOException, or skip a WebView load.
 * When access is on, calls that can open a connection record a start time, run the real call and
 * then pass the key, start time and URL to NetworkBridge.monitorRequest. The stream and response
 * wrappers read the connection's "connected" field by reflection before the call, so that only the
 * call that actually opens the connection reports it.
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
 * Hooking Network access to our own SafeDK/Partials/Network bridge
 * Partial hooking of appnext.
 */
public class AppNextNetworkBridge {



    // that's for android.net.ConnectivityManager.getActiveNetworkInfo()
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled("com.appnext")) {
            return targetInstance.getActiveNetworkInfo();
        }
        // null is also what the real method gives when no network is active, so callers take their
        // offline branch.
        return null;
    }

    // that's for android.net.NetworkInfo.isConnected()
    public static boolean networkInfoIsConnected(NetworkInfo targetInstance) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");
        if (NetworkBridge.isNetworkEnabled("com.appnext")) {
            return targetInstance.isConnected();
        }
        return false;
    }

    // that's for java.net.URL.openConnection()
    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (NetworkBridge.isNetworkEnabled("com.appnext")){
            return targetInstance.openConnection();
        }
        // IOException is the checked exception openConnection already declares, so denial flows
        // through the caller's existing error handling.
        throw new IOException("Network access denied.");
    }

    // that's for java.net.URL.openStream()
    public static InputStream urlOpenStream(URL targetInstance) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlOpenStream(Ljava/net/URL;)Ljava/io/InputStream;");
        if (!NetworkBridge.isNetworkEnabled("com.appnext")){
            throw new IOException("Network access denied.");
        }

        // The start time is taken before openStream, so the duration passed to monitorRequest
        // covers the whole openStream call.
        long startTime = System.currentTimeMillis();
        InputStream res = targetInstance.openStream();
        // The URL's string form is reported. If openStream throws, this line is never reached and
        // nothing is recorded.
        NetworkBridge.monitorRequest("com.appnext", startTime, targetInstance.toString());
        return res;

    }

    // that's for java.net.URLConnection.connect()
    public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if (!NetworkBridge.isNetworkEnabled("com.appnext")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // Unlike the stream methods, connect has no reflection check, so every call to this
        // wrapper that gets past the access check and returns normally is reported, even on a
        // connection that is already open.
        targetInstance.connect();
        String url = targetInstance.getURL().toString();
        NetworkBridge.monitorRequest("com.appnext", startTime, url);

    }

    // that's for java.net.URLConnection.getInputStream()
    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if (!NetworkBridge.isNetworkEnabled("com.appnext")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();

        // Reading "connected" before the call tells the first use apart from later ones. For
        // example, getResponseCode followed by getInputStream on the same connection sees false
        // and then true, so only getResponseCode reports.
        boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
        InputStream res = targetInstance.getInputStream();
        // When the connection was already open, the request was reported by whichever call opened
        // it, so it is not reported again here.
        if (!isConnectionOpen){
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.appnext", startTime, url);
        }
        return res;
    }

    // that's for java.net.URLConnection.getOutputStream()
    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        if (!NetworkBridge.isNetworkEnabled("com.appnext")){
            throw new IOException("Network access denied.");
        }
        long startTime = System.currentTimeMillis();

        // The same pattern applies to output. A POST that calls getOutputStream first is reported
        // here, and its later getInputStream or getResponseCode sees "connected" already true and
        // stays silent.
        boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
        OutputStream res = targetInstance.getOutputStream();
        if(!isConnectionOpen){
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.appnext", startTime, url);
        }
        return res;

    }

    // that's for java.net.HttpURLConnection.getResponseCode()
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (!NetworkBridge.isNetworkEnabled("com.appnext")){
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // Here the flag is read before getResponseCode, which opens the connection if needed, so a
        // response code asked for first is what gets reported.
        boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
        int res = targetInstance.getResponseCode();
        if(!isConnectionOpen){
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.appnext", startTime, url);
        }
        return res;
    }

    // that's for java.net.HttpURLConnection.getResponseMessage()
    public static String httpUrlConnectionGetResponseMessage(HttpURLConnection targetInstance) throws IOException {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");
        if (!NetworkBridge.isNetworkEnabled("com.appnext")){
            throw new IOException("Network access denied.");
        }
        long startTime = System.currentTimeMillis();
        // The same first-opener rule applies to getResponseMessage.
        boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
        String res = targetInstance.getResponseMessage();
        if(!isConnectionOpen){
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.appnext", startTime, url);
        }
        return res;
    }

    // that's for android.webkit.WebView.loadUrl()
    public static void webviewLoadUrl(WebView targetInstance, String url) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        // When access is off, the page load is dropped with no error. When it is on, the request
        // is logged through NetworkBridge before loadUrl runs.
        if (NetworkBridge.isNetworkEnabled("com.appnext")) {
            NetworkBridge.logWebviewLoadURLRequest(targetInstance, url);
            targetInstance.loadUrl(url);
        }
        
    }

    // that's for android.webkit.WebView.loadDataWithBaseURL()
    public static void webviewLoadDataWithBaseURL(WebView targetInstance,final String baseUrl, String data,
                                      String mimeType, String encoding, String historyUrl) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        // Unlike loadUrl, nothing is logged before loadDataWithBaseURL; only the access check
        // applies.
        if (NetworkBridge.isNetworkEnabled("com.appnext")) {
            targetInstance.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
        
    }

    // that's for android.webkit.WebViewClient.onPageFinished()
    public static void webViewOnPageFinished(WebView webview ,String url) {
        Logger.d("AppNextNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNextNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");

            // There is no access check here, so every page-finished event is passed on with the
            // library key to NetworkBridge.logWebviewPageFinished.
            NetworkBridge.logWebviewPageFinished(webview, url, "com.appnext");
        
    }
}
