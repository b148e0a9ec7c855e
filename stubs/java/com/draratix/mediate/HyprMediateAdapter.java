// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): what a network adapter offers the mediation.
package com.draratix.mediate;

import android.app.Activity;
import java.util.Map;

public interface HyprMediateAdapter {
    String adProviderSdkVersion();

    void canShowAd(HyprMediate.CanShowAdCallback callback);

    HyprMediateAdapter init(Activity activity, Map<String, Object> adProviderConfig, String userId,
                            HyprMediateAdapterDelegate delegate);

    void onPause(Activity activity);

    void onResume(Activity activity);

    int requiredAdapterAPIVersion();

    void setUserId(String userId);

    void showAd(Activity activity);

    int version();
}
