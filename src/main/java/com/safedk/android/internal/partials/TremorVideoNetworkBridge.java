/*
 * Gates and times network activity by the "com.tremorvideo" code across URLConnection,
 * HttpURLConnection, WebView, the Apache HttpClient and ConnectivityManager. Every method logs a
 * debug line and checks NetworkBridge.isNetworkEnabled before it forwards the call. Denied
 * connection calls throw IOException, WebView loads are dropped without a word, and network info
 * becomes null. Calls that can open a connection take a start time before the real call and report
 * the URL through NetworkBridge.monitorRequest after it. The reflected "connected" flag makes sure
 * a connection already opened is not reported a second time.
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

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class TremorVideoNetworkBridge {

    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        // When denied, null is returned, which callers usually read as having no active network.
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")){
            return targetInstance.getActiveNetworkInfo();
        }
        else{
            return null;
        }
    }

    /**
     * Opening only builds the connection object. No request is recorded until connect or a first
     * stream or response call.
     */
    public static URLConnection urlOpenConnection(URL targetInstance) throws java.io.IOException{
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")) {
            return targetInstance.openConnection();
        }
        else{
            throw new IOException("Network access denied.");
        }
    }

    public static void urlConnectionConnect(URLConnection targetInstance) throws java.io.IOException{
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")){
            // The time is taken before connect so that the recorded request spans the connection
            // setup. If connect throws, nothing is recorded.
            long startTime = System.currentTimeMillis();
            targetInstance.connect();
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.tremorvideo",startTime,url);
        }
        else{
            throw new IOException("Network access denied.");
        }
    }

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws java.io.IOException{
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")){
            long startTime = System.currentTimeMillis();
            // The flag must be read before getInputStream, because that call opens the connection
            // itself. For example, after urlConnectionConnect has already recorded the request,
            // the flag is true and this call records nothing more.
            boolean isConnectionOpen = (boolean) Utils.getReflectionFieldValue(targetInstance,"connected");
            InputStream res = targetInstance.getInputStream();
            // Only a connection first opened by this call is reported, so each connection is
            // counted once.
            if(!isConnectionOpen){
                String url = targetInstance.getURL().toString();
                NetworkBridge.monitorRequest("com.tremorvideo",startTime,url);
            }
            return res;
        }
        else{
            throw new IOException("Network access denied.");
        }
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws java.io.IOException{
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")){
            long startTime = System.currentTimeMillis();
            // The same once-only check as for the input stream, applied to the request body
            // stream.
            boolean isConnectionOpen = (boolean) Utils.getReflectionFieldValue(targetInstance,"connected");
            OutputStream res = targetInstance.getOutputStream();
            if(!isConnectionOpen){
                String url = targetInstance.getURL().toString();
                NetworkBridge.monitorRequest("com.tremorvideo",startTime,url);
            }
            return res;
        }
        else{
            throw new IOException("Network access denied.");
        }
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws java.io.IOException{
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")){
            long startTime = System.currentTimeMillis();
            // A response code call on an unopened connection sends the request, so it is timed and
            // recorded like the stream methods.
            boolean isConnectionOpen = (boolean) Utils.getReflectionFieldValue(targetInstance,"connected");
            int res = targetInstance.getResponseCode();
            if(!isConnectionOpen){
                String url = targetInstance.getURL().toString();
                NetworkBridge.monitorRequest("com.tremorvideo",startTime,url);
            }
            return res;
        }
        else{
            throw new IOException("Network access denied.");
        }
    }

    public static String httpUrlConnectionGetResponseMessage(HttpURLConnection targetInstance) throws java
            .io.IOException{
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")){
            long startTime = System.currentTimeMillis();
            // The same pattern as httpUrlConnectionGetResponseCode, which returns the status text
            // instead.
            boolean isConnectionOpen = (boolean) Utils.getReflectionFieldValue(targetInstance,"connected");
            String res = targetInstance.getResponseMessage();
            if(!isConnectionOpen){
                String url = targetInstance.getURL().toString();
                NetworkBridge.monitorRequest("com.tremorvideo",startTime,url);
            }
            return res;
        }
        else{
            throw new IOException("Network access denied.");
        }
    }

    public static void webviewLoadUrl(WebView targetInstance, String url) {
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")){
            // The URL is logged through NetworkBridge before loading, and only when allowed. A
            // denied load does nothing and raises no error.
            NetworkBridge.logWebviewLoadURLRequest(targetInstance,url);
            targetInstance.loadUrl(url);
        }
    }

    public static void webviewLoadData(WebView targetInstance, String data, String mimeType, String encoding) {
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->webviewLoadData(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        // Inline data is loaded without any request record, and it is dropped when denied.
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")){
            targetInstance.loadData(data,mimeType,encoding);
        }
    }

    public static void webviewLoadDataWithBaseURL(WebView targetInstance, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        // Like webviewLoadData, with the base and history URLs passed through unchanged and
        // nothing recorded.
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")){
            targetInstance.loadDataWithBaseURL(baseUrl,data,mimeType,encoding,historyUrl);
        }
    }

    /**
     * This is not gated, so page finishes are reported even while network access is denied.
     */
    public static void webViewOnPageFinished(WebView webview, String url) {
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        NetworkBridge.logWebviewPageFinished(webview,url,"com.tremorvideo");
    }

    public static HttpResponse httpClientExecute(HttpClient targetInstance, HttpUriRequest request) throws java.io.IOException{
        Logger.d("TremorVideoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TremorVideoNetworkBridge;->httpClientExecute(Lorg/apache/http/client/HttpClient;Lorg/apache/http/client/methods/HttpUriRequest;)Lorg/apache/http/HttpResponse;");
        if(NetworkBridge.isNetworkEnabled("com.tremorvideo")){
            // The URL is read before execute, so it is ready for the record as soon as the request
            // returns. If execute throws, no record is made.
            String url = request.getURI().toString();
            long startTime = System.currentTimeMillis();
            HttpResponse res = targetInstance.execute(request);
            NetworkBridge.monitorRequest("com.tremorvideo",startTime,url);
            return res;
        }
        else{
            throw new IOException("Network access denied");
        }
    }

}
