// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): what an interstitial view controller reports.
package com.cyreno.mwx2.internal.mraid;

import java.util.Map;

public interface MraidInterstitialListener {
    void onLoaded(MraidInterstitialViewController viewController);

    void onFailed(MraidInterstitialViewController viewController);

    void onShow(MraidInterstitialViewController viewController);

    void onShown(MraidInterstitialViewController viewController);

    void onClick(MraidInterstitialViewController viewController);

    void onDismiss(MraidInterstitialViewController viewController);

    void onDismissed(MraidInterstitialViewController viewController);

    void onBridge(MraidInterstitialViewController viewController, String command, Map<String, String> parameters);

    void impression();

    void click();

    void dismissed();

    void fail();
}
