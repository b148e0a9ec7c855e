package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.safedk.android.utils.Logger;

/**
 * Class that has static methods replacing previous internal calls to methods.
 * This implementation wraps network calls
 * so that network access can be blocked per library/SDK.
 */
public class MisaVoNetworkBridge {

    /**
     * Returns null when access is disabled, the same result as having no active network.
     */
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("MisaVoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MisaVoNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");

        if (NetworkBridge.isNetworkEnabled("com.misavo.library")) {
            return targetInstance.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    /**
     * Returns false when access is disabled, so even a NetworkInfo obtained some other way reads
     * as not connected.
     */
    public static boolean networkInfoIsConnectedOrConnecting(NetworkInfo targetInstance) {
        Logger.d("MisaVoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MisaVoNetworkBridge;->networkInfoIsConnectedOrConnecting(Landroid/net/NetworkInfo;)Z");

        if (NetworkBridge.isNetworkEnabled("com.misavo.library")) {
            return targetInstance.isConnectedOrConnecting();
        } else {
            return false;
        }
    }
}
