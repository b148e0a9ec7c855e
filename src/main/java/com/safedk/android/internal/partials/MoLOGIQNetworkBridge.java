/*
 * Gates network calls made under the "com.mologiq.analytics" key through
 * NetworkBridge.isNetworkEnabled. When denied, each wrapper returns null, false or an IOException;
 * otherwise it returns the real platform result. Output-stream and response-code calls are timed
 * and handed to NetworkBridge.monitorRequest, but only when the connection's connected flag was
 * false beforehand, so a single transfer is reported once.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.safedk.android.utils.Logger;
import com.safedk.android.utils.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps network calls
 * so that network access can be blocked per library/SDK.
 */
public class MoLOGIQNetworkBridge {
    /**
     * A denied call returns null, which getNetworkInfo also returns for an unsupported network
     * type, so callers already have to handle it.
     */
    public static NetworkInfo connectivityManagerGetNetworkInfo(ConnectivityManager targetInstance, int networkType) {
        Logger.d("MoLOGIQNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoLOGIQNetworkBridge;->connectivityManagerGetNetworkInfo(Landroid/net/ConnectivityManager;I)Landroid/net/NetworkInfo;");

        if (NetworkBridge.isNetworkEnabled("com.mologiq.analytics")) {
            return targetInstance.getNetworkInfo(networkType);
        } else {
            return null;
        }
    }

    /**
     * When denied, this returns false before touching the argument. A null passed on from a denied
     * connectivityManagerGetNetworkInfo therefore does not throw here.
     */
    public static boolean networkInfoIsAvailable(NetworkInfo targetInstance) {
        Logger.d("MoLOGIQNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoLOGIQNetworkBridge;->networkInfoIsAvailable(Landroid/net/NetworkInfo;)Z");

        if (NetworkBridge.isNetworkEnabled("com.mologiq.analytics")) {
            return targetInstance.isAvailable();
        } else {
            return false;
        }
    }

    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("MoLOGIQNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoLOGIQNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        if (!NetworkBridge.isNetworkEnabled("com.mologiq.analytics")) {
            throw new IOException("Network access denied.");
        }

        return targetInstance.openConnection();
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("MoLOGIQNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoLOGIQNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.mologiq.analytics")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // The flag is read before getOutputStream, which opens the connection. A later
        // response-code read on the same connection then sees the flag already true and skips a
        // second report.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
        OutputStream res = targetInstance.getOutputStream();

        // log transaction only if stream is not part of an already opened connection.
        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.mologiq.analytics", startTime, url);
        }
        return res;
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("MoLOGIQNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoLOGIQNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if (!NetworkBridge.isNetworkEnabled("com.mologiq.analytics")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // If this is the first call on a fresh connection, getResponseCode connects on its own and
        // this call is the one reported. If an output stream was already taken, it is not
        // reported.
        boolean isConnectionOpen = (Boolean) Utils.getReflectionFieldValue(targetInstance, "connected");
        int res = targetInstance.getResponseCode();

        // log transaction only if the call is not part of an already opened connection.
        if (!isConnectionOpen) {
            String url = targetInstance.getURL().toString();
            NetworkBridge.monitorRequest("com.mologiq.analytics", startTime, url);
        }
        return res;
    }
}
