/*
 * Holds settings shared by the whole SDK: blocked advertisers and app info in LiveData, a global
 * list of demand providers, and the renderers registered in AD_PROVIDERS. initialize stores the
 * app and request provider, registers the "static" and "video" renderers and sets AD_ID, while
 * withVideoProvider later swaps only the "video" entry.
 */
package com.valtator;

import androidx.lifecycle.MutableLiveData;

import com.valtator.openrtb.publisher.AndroidApp;
import com.valtator.provider.ImaVideoProvider;
import com.valtator.provider.StaticAdProvider;
import com.valtator.request.DemandProvider;
import com.valtator.request.RequestProvider;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.Collections;

public interface NimbusSdk extends Nimbus {

    MutableLiveData<String[]> BLOCKED_ADVERTISERS = new MutableLiveData<>();

    MutableLiveData<AndroidApp> ANDROID_APP = new MutableLiveData<>();

    /**
     * One mutable list shared by all callers; includeDemand appends without checking for
     * duplicates, so adding the same provider twice keeps both.
     */
    ArrayList<DemandProvider> DEMAND_PROVIDERS = new ArrayList<>(2);

    static void includeDemand(DemandProvider... providers) {
        Collections.addAll(DEMAND_PROVIDERS, providers);
    }

    static void initialize(AndroidApp app, RequestProvider request, StaticAdProvider.WebViewProvider webView,
            ImaVideoProvider.VideoPlayerProvider player) {
        // MutableLiveData.setValue must run on the main thread, so both initialize overloads must
        // be called from it.
        ANDROID_APP.setValue(app);
        RequestProvider.INSTANCE.setValue(request);

        AD_PROVIDERS.put("static", new StaticAdProvider(webView));
        AD_PROVIDERS.put("video", new ImaVideoProvider(player));

        // AD_ID always receives this fixed identifier with limit-ad-tracking set to false.
        AD_ID.setValue(new AdvertisingIdClient.Info("00000000-0000-0000-0000-000000000000", false));
    }

    static void initialize(AndroidApp app, String baseUrl, RequestProvider request) {
        // The lambda serves as the WebViewProvider and returns baseUrl; the anonymous player
        // provider relies only on its interface defaults.
        initialize(app, request, () -> baseUrl, new ImaVideoProvider.VideoPlayerProvider() { });
    }

    /**
     * @param adProvider Provides the ability to inject an arbitrary video ad renderer into nimbus
     *
     * @return Nimbus SDK for chaining
     */
    default NimbusSdk withVideoProvider(AdProvider adProvider) {
        // Overwrites the entry put by initialize, so this must be called after initialize; calling
        // it earlier lets initialize replace it again.
        AD_PROVIDERS.put("video", adProvider);
        return this;
    }
}
