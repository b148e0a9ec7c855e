/*
 * Gates and times the network calls of code in the com.nanigans.android.sdk namespace. Each static
 * method stands in for one java.net call on the object passed as targetInstance. Every method
 * first logs its own signature, then asks NetworkBridge.isNetworkEnabled about the namespace. If
 * it is allowed, the real call runs; if not, an IOException with the message "Network access
 * denied." is thrown. Calls that can open a connection hand the namespace, a start time and the
 * URL to NetworkBridge.monitorRequest, so each connection is reported once however many of these
 * methods touch it.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;
import com.safedk.android.utils.Utils;

import java.io.IOException;
import java.net.URLConnection;

public class NanigansNetworkBridge {

    private static final String TAG = "NanigansNetwork";
    private static final String PARTNER_NAMESPACE = "com.nanigans.android.sdk";

    /**
     * Only gates creating the connection object and reports nothing to monitorRequest. Opening a
     * URLConnection sends no traffic; connect or a read does that, and those are the calls that
     * get reported.
     */
    public static URLConnection urlOpenConnection(java.net.URL targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> " + "Lcom/safedk/android/internal/partials/NanigansNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (NetworkBridge.isNetworkEnabled(PARTNER_NAMESPACE)) {
            return targetInstance.openConnection();
        } else {
            throw new IOException("Network access denied.");
        }
    }

    /**
     * Takes startTime before connect() so the value passed to monitorRequest covers the whole
     * connect. The URL is read after connect succeeds, so a connect that throws is never reported.
     */
    public static void urlConnectionConnect(java.net.URLConnection targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> " + "Lcom/safedk/android/internal/partials/NanigansNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if (NetworkBridge.isNetworkEnabled(PARTNER_NAMESPACE)) {
            long startTime = System.currentTimeMillis();
            targetInstance.connect();
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest(PARTNER_NAMESPACE, startTime, url);
        } else {
            throw new IOException("Network access denied.");
        }
    }

    /**
     * Reads the connection's connected flag through reflection before calling getInputStream. Only
     * a call that opens the connection itself reports it. Example: connect() is called first and
     * reports once; this method then sees connected == true and reports nothing more. Calling
     * getInputStream on a fresh connection sees false and reports once.
     */
    public static java.io.InputStream urlConnectionGetInputStream(java.net.URLConnection targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> " + "Lcom/safedk/android/internal/partials/NanigansNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if (NetworkBridge.isNetworkEnabled(PARTNER_NAMESPACE)) {
            long startTime = System.currentTimeMillis();
            boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
            java.io.InputStream res = targetInstance.getInputStream();
            if(!isConnectionOpen) {
                String url = targetInstance.getURL().toString();
                NetworkBridge.monitorRequest(PARTNER_NAMESPACE, startTime, url);
            }
            return res;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    /**
     * Uses the same rule as urlConnectionGetInputStream: it reports only when getResponseCode is
     * the call that opens the connection.
     */
    public static int httpUrlConnectionGetResponseCode(java.net.HttpURLConnection targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> " + "Lcom/safedk/android/internal/partials/NanigansNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (NetworkBridge.isNetworkEnabled(PARTNER_NAMESPACE)) {
            long startTime = System.currentTimeMillis();
            boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
            int res = targetInstance.getResponseCode();
            if(!isConnectionOpen) {
                String url = targetInstance.getURL().toString();
                NetworkBridge.monitorRequest(PARTNER_NAMESPACE, startTime, url);
            }
            return res;
        } else {
            throw new IOException("Network access denied.");
        }
    }
}
