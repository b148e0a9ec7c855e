/*
 * Gates and times the network calls of code in the oauth.signpost namespace. Each static method
 * takes the place of one java.net or okhttp3 call on the object passed as targetInstance. Every
 * method logs its signature and then asks NetworkBridge.isNetworkEnabled whether the namespace may
 * use the network. If it may, the real call runs; if not, an IOException is thrown. Calls that can
 * open a connection report the namespace, a start time and a URL to NetworkBridge.monitorRequest.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;
import com.safedk.android.utils.Utils;

import java.io.IOException;

public class OauthSignpostNetworkBridge {

    private static final String TAG = "OauthSignpostNetwork";
    private static final String PARTNER_NAMESPACE = "oauth.signpost";

    /**
     * Gated but not reported, since creating the URLConnection object does not contact the server.
     */
    public static java.net.URLConnection urlOpenConnection(java.net.URL targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> " + "Lcom/safedk/android/internal/partials/OauthSignpostNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (NetworkBridge.isNetworkEnabled(PARTNER_NAMESPACE)) {
            return targetInstance.openConnection();
        } else {
            throw new IOException("Network access denied.");
        }
    }

    /**
     * Reports every connect that succeeds. startTime is taken before connect, and the URL is read
     * only after connect returns, so a connect that throws is not reported.
     */
    public static void urlConnectionConnect(java.net.URLConnection targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> " + "Lcom/safedk/android/internal/partials/OauthSignpostNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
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
     * Reads the connected field before the call and reports only if the connection was still
     * closed. Example: connect() followed by getInputStream() gives one report, from connect. A
     * bare getInputStream() on a new connection also gives exactly one.
     */
    public static java.io.InputStream urlConnectionGetInputStream(java.net.URLConnection targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> " + "Lcom/safedk/android/internal/partials/OauthSignpostNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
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
     * Reports on the same "was it already connected" rule, so a response code read after connect
     * or getInputStream is not counted a second time.
     */
    public static int httpUrlConnectionGetResponseCode(java.net.HttpURLConnection targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> " + "Lcom/safedk/android/internal/partials/OauthSignpostNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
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

    /**
     * Follows the same rule as httpUrlConnectionGetResponseCode. getResponseMessage can open the
     * connection itself, so it needs the same check.
     */
    public static java.lang.String httpUrlConnectionGetResponseMessage(java.net.HttpURLConnection targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> " + "Lcom/safedk/android/internal/partials/OauthSignpostNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");
        if (NetworkBridge.isNetworkEnabled(PARTNER_NAMESPACE)) {
            long startTime = System.currentTimeMillis();
            boolean isConnectionOpen = (Boolean)Utils.getReflectionFieldValue(targetInstance, "connected");
            java.lang.String res = targetInstance.getResponseMessage();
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
     * Calls execute on the okhttp3.Call through NetworkBridge.invokeMethod, so this class does not
     * refer to the okhttp3 types at compile time. No URL is taken from the call, so the namespace
     * string is passed where the URL would go. A report is made after every execute that returns,
     * with no connected check. If execute throws, no report is made.
     */
    public static java.lang.Object okhttp3CallExecute(java.lang.Object targetInstance) throws IOException {
        Logger.d(TAG + "|SafeDK: Partial-Network> " + "Lcom/safedk/android/internal/partials/OauthSignpostNetworkBridge;->okhttp3CallExecute(Ljava/lang/Object;)Ljava/lang/Object;");
        if (NetworkBridge.isNetworkEnabled(PARTNER_NAMESPACE)) {
            long startTime = System.currentTimeMillis();
            Object res = NetworkBridge.invokeMethod("okhttp3.Call", "execute", targetInstance, new Class[]{}, new  Object[]{});
            NetworkBridge.monitorRequest(PARTNER_NAMESPACE, startTime, PARTNER_NAMESPACE);
            return res;
        } else {
            throw new IOException("Network access denied");
        }
    }
}
