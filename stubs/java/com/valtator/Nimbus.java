// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the SDK entry: its settings, the ad providers by type, and its log.
package com.valtator;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.valtator.request.AdResponse;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface Nimbus {

    Map<String, AdProvider> AD_PROVIDERS = new ConcurrentHashMap<>();

    MutableLiveData<AdvertisingIdClient.Info> AD_ID = new MutableLiveData<>();

    static void initialize(Context context, String publisherKey, String apiKey) {
        Settings.publisherKey = publisherKey;
        Settings.apiKey = apiKey;
    }

    static void setTestMode(boolean enabled) {
        Settings.testMode = enabled;
    }

    static void log(int priority, String message) {
        if (Log.isLoggable("Nimbus", priority)) {
            Log.println(priority, "Nimbus", message);
        }
    }

    /** The keys and test mode, as initialize and setTestMode set them. */
    final class Settings {
        static String publisherKey;
        static String apiKey;
        static boolean testMode;
    }

    /** Renders an ad response of one type into a container. */
    interface AdProvider {
        void loadAdFromResponse(AdResponse response, ViewGroup container, AdLoadedListener listener);
    }
}
