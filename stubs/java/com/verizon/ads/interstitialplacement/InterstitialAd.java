// Stand-in for the Verizon Ads SDK (ad network, Millennial Media): the stand-in factory never hands one out.
package com.verizon.ads.interstitialplacement;

import android.content.Context;

import com.verizon.ads.ErrorInfo;

import java.util.Map;

public class InterstitialAd {
    public interface InterstitialAdListener {
        void onError(InterstitialAd interstitialAd, ErrorInfo errorInfo);
        void onShown(InterstitialAd interstitialAd);
        void onClosed(InterstitialAd interstitialAd);
        void onClicked(InterstitialAd interstitialAd);
        void onAdLeftApplication(InterstitialAd interstitialAd);
        void onEvent(InterstitialAd interstitialAd, String source, String eventId, Map<String, Object> arguments);
    }

    private InterstitialAd() { }

    public Object getCreativeInfo() { return null; }
    public void show(Context context) { }
}
