/*
 * Routes network calls made by the Kiip code through static wrappers that first ask
 * NetworkBridge.isNetworkEnabled about the "me.kiip" key, then either perform the real platform
 * call or return a denial result. Denial takes a form each caller already handles: an IOException
 * for connection and stream calls, an UnknownHostException for lookups, and null or a skipped load
 * for the status and WebView calls. Calls that open a transfer record a start time first and, once
 * the call returns, hand the key, start time and URL to NetworkBridge.monitorRequest. Every
 * wrapper writes a debug line through Logger before anything else.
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
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps network calls
 * so that network access can be blocked per library/SDK.
 */
public class KiipNetworkBridge {

    /**
     * When denied, this returns null, the same value getActiveNetworkInfo gives when no default
     * network exists, so the caller proceeds as if the device were offline instead of failing.
     */
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");

        if (NetworkBridge.isNetworkEnabled("me.kiip")) {
            return targetInstance.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    /**
     * Only the creation of the connection object is gated here. URL.openConnection does no network
     * I/O, so nothing is timed or reported; the transfer is reported later by connect or by the
     * stream and response wrappers.
     */
    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        if (!NetworkBridge.isNetworkEnabled("me.kiip")) {
            throw new IOException("Network access denied.");
        }

        return targetInstance.openConnection();
    }

    public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if (!NetworkBridge.isNetworkEnabled("me.kiip")) {
            throw new IOException("Network access denied.");
        }

        // The start time is taken before connect so the span handed to monitorRequest covers the
        // blocking connection setup. If connect throws, the exception propagates and no report is
        // made.
        long startTime = System.currentTimeMillis();
        targetInstance.connect();

        // Unlike the stream and response wrappers, this one reports on every successful call
        // without checking whether the connection was already open.
        String url = targetInstance.getURL().toString();
        NetworkBridge.monitorRequest("me.kiip", startTime, url);
    }

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("me.kiip")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // The connected flag must be read before getInputStream, because getInputStream connects
        // implicitly and would set it. Example: on a fresh connection the flag reads false, the
        // stream opens and the request is reported; a later getResponseCode call on the same
        // connection reads true and is not reported again, so one transfer is counted once. The
        // Boolean result is unboxed, so a null from the reflection helper would end in a
        // NullPointerException.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
        InputStream res = targetInstance.getInputStream();

        // log transaction only if stream is not part of an already opened connection.
        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("me.kiip", startTime, url);
        }
        return res;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if (!NetworkBridge.isNetworkEnabled("me.kiip")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // Uses the same order as the input stream wrapper. The flag is read before getOutputStream
        // opens the connection for writing, so only the first such call on a fresh connection is
        // reported.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
        OutputStream res = targetInstance.getOutputStream();

        // log transaction only if stream is not part of an already opened connection.
        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("me.kiip", startTime, url);
        }
        return res;
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if (!NetworkBridge.isNetworkEnabled("me.kiip")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // For a connection already opened by connect or a stream call, the flag reads true and the
        // code is returned without a second report. If this is the first call on a fresh
        // connection, getResponseCode connects implicitly and this call is the one reported.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
        int res = targetInstance.getResponseCode();

        // log transaction only if the call is not part of an already opened connection.
        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("me.kiip", startTime, url);
        }
        return res;
    }

    public static String httpUrlConnectionGetResponseMessage(HttpURLConnection targetInstance) throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");

        if (!NetworkBridge.isNetworkEnabled("me.kiip")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // Follows the same check-then-call order as the response code wrapper, so whichever of
        // these calls first opens the connection is the single one reported.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
        String res = targetInstance.getResponseMessage();

        // log transaction only if the call is not part of an already opened connection.
        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("me.kiip", startTime, url);
        }
        return res;
    }

    /**
     * A denied lookup throws UnknownHostException with no message, so the blocked host looks like
     * one that failed to resolve. Lookups are never timed or reported.
     */
    public static InetAddress getByName(String host) throws UnknownHostException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->getByName(Ljava/lang/String;)Ljava/net/InetAddress;");

        if (NetworkBridge.isNetworkEnabled("me.kiip")) {
            return InetAddress.getByName(host);
        } else {
            throw new UnknownHostException();
        }
    }

    /**
     * Applies the same denial as getByName to the lookup that returns every address for the host.
     */
    public static InetAddress[] getAllByName(String host) throws UnknownHostException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->getAllByName(Ljava/lang/String;)[Ljava/net/InetAddress;");

        if (NetworkBridge.isNetworkEnabled("me.kiip")) {
            return InetAddress.getAllByName(host);
        } else {
            throw new UnknownHostException();
        }
    }

    /**
     * Creating a socket is not gated, because an unconnected socket does no I/O. The gate sits on
     * socketConnect and on the two stream getters instead.
     */
    public static Socket socketCtor() throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->socketCtor()Ljava/net/Socket;");
        return new Socket();
    }

    /**
     * Socket(Proxy) throws IllegalArgumentException for a null or unsuitable proxy, and that
     * exception propagates unchanged.
     */
    public static Socket socketCtor(Proxy proxy) throws IllegalArgumentException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->socketCtor(Ljava/net/Proxy;)Ljava/net/Socket;");
        return new Socket(proxy);
    }

    /**
     * Socket calls are gated but never timed or passed to monitorRequest, unlike the URLConnection
     * wrappers.
     */
    public static void socketConnect(Socket targetInstance, SocketAddress remoteAddr, int timeout) throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->socketConnect(Ljava/net/Socket;Ljava/net/SocketAddress;I)V");

        if (!NetworkBridge.isNetworkEnabled("me.kiip")) {
            throw new IOException("Network access denied.");
        }

        targetInstance.connect(remoteAddr, timeout);
    }

    /**
     * This check runs independently of socketConnect. A socket connected while access was allowed
     * still cannot hand out a stream once the key is denied.
     */
    public static InputStream socketGetInputStream(Socket targetInstance) throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->socketGetInputStream(Ljava/net/Socket;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("me.kiip")) {
            throw new IOException("Network access denied.");
        }

        return targetInstance.getInputStream();
    }

    public static OutputStream socketGetOutputStream(Socket targetInstance) throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->socketGetOutputStream(Ljava/net/Socket;)Ljava/io/OutputStream;");

        if (!NetworkBridge.isNetworkEnabled("me.kiip")) {
            throw new IOException("Network access denied.");
        }

        return targetInstance.getOutputStream();
    }

    /**
     * When denied, the load is dropped silently: no exception is thrown and loadUrl is never
     * called.
     */
    public static void webviewLoadUrl (WebView targetInstance, String url) {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        // check if the library that called the method has the right to access the network, to prevent requests that are the library's
        // responsibility.
        if (NetworkBridge.isNetworkEnabled("me.kiip")) {
            // The request goes to NetworkBridge.logWebviewLoadURLRequest before loadUrl starts the
            // load. Unlike logWebviewPageFinished, this call is not given the library key.
            NetworkBridge.logWebviewLoadURLRequest(targetInstance, url);
            targetInstance.loadUrl(url);
        }
    }
    /**
     * Uses the same gate and order as the two-argument overload; the header map is passed to
     * loadUrl unchanged.
     */
    public static void webviewLoadUrl (WebView targetInstance, String url, Map<String, String> map) {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;Ljava/util/Map;)V");

        // check if the library that called the method has the right to access the network, to prevent requests that are the library's
        // responsibility.
        if (NetworkBridge.isNetworkEnabled("me.kiip")) {
            NetworkBridge.logWebviewLoadURLRequest(targetInstance, url);
            targetInstance.loadUrl(url, map);
        }
    }
    /**
     * This call is not gated. The page-finished event is always forwarded with the "me.kiip" key,
     * even while the loads themselves are being denied.
     */
    public static void webViewOnPageFinished (WebView webview, String url) {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        NetworkBridge.logWebviewPageFinished(webview, url, "me.kiip");
    }

    public static HttpResponse httpClientExecute(HttpClient targetInstance, HttpUriRequest request) throws IOException {
        Logger.d("KiipNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/KiipNetworkBridge;->httpClientExecute(Lorg/apache/http/client/HttpClient;Lorg/apache/http/client/methods/HttpUriRequest;)Lorg/apache/http/HttpResponse;");

        if (!NetworkBridge.isNetworkEnabled("me.kiip")) {
            throw new IOException("Network access denied");
        }

        // The URL string is built from the request's URI before the start time is taken, which
        // keeps the string conversion out of the measured span.
        String url = request.getURI().toString();
        long startTime = System.currentTimeMillis();
        HttpResponse res = targetInstance.execute(request);
        // Every completed execute is reported, since there is no connected flag to check on this
        // path. If execute throws, the exception propagates and nothing is reported.
        NetworkBridge.monitorRequest("me.kiip", startTime, url);
        return res;
    }
}
