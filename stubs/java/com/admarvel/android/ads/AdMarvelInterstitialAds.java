// Stand-in for the AdMarvel (Opera Mediaworks) ad SDK (not served by any registry): interstitial requests. The ad server is not rebuilt, so every request reports onRequestInterstitialAd and then onFailedToReceiveInterstitialAd (no fill), on the main thread; nothing is displayed and no reward is given.
package com.admarvel.android.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;

public class AdMarvelInterstitialAds {
    public static final int ERROR_NO_AD_FOUND = 204;

    private static AdMarvelRewardListener rewardListener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private AdMarvelInterstitialAdListener listener;
    private String partnerId;

    public AdMarvelInterstitialAds(Context context, int backgroundColor, int textBackgroundColor, int textFontColor,
                                   int textBorderColor) {
        this.context = context;
    }

    public static void setRewardListener(AdMarvelRewardListener listener) {
        rewardListener = listener;
    }

    public void setListener(AdMarvelInterstitialAdListener listener) {
        this.listener = listener;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void requestNewInterstitialAd(Context context, Map targetParams, String partnerId, String siteId) {
        request(partnerId);
    }

    public void requestRewardInterstitial(Context context, Map targetParams, String partnerId, String siteId,
                                          Map rewardParams) {
        request(partnerId);
    }

    /**
     * The context, targeting map, site id and reward parameters are ignored here, unlike the
     * AdMarvel SDK, which sends them with the ad request. Only the partner id is kept, and a
     * request made before setListener is dropped without any callback.
     */
    private void request(String partnerId) {
        this.partnerId = partnerId;
        final AdMarvelInterstitialAdListener current = listener;
        if (current == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                current.onRequestInterstitialAd(AdMarvelInterstitialAds.this);
                current.onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork.ADMARVEL, AdMarvelInterstitialAds.this,
                        ERROR_NO_AD_FOUND, AdMarvelUtils.ErrorReason.NO_AD_FOUND);
            }
        });
    }

    /** Shows a received ad; there never is one, so nothing is shown. */
    public boolean displayInterstitial(Activity activity, AdMarvelUtils.SDKAdNetwork network, String partnerId,
                                       AdMarvelAd ad) {
        return false;
    }

    public interface AdMarvelInterstitialAdListener {
        void onRequestInterstitialAd(AdMarvelInterstitialAds ads);

        void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ads, AdMarvelAd ad);

        void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ads,
                                             int errorCode, AdMarvelUtils.ErrorReason reason);

        void onCloseInterstitialAd(AdMarvelInterstitialAds ads);

        void onAdmarvelActivityLaunched(AdMarvelActivity activity, AdMarvelInterstitialAds ads);

        void onClickInterstitialAd(String clickUrl, AdMarvelInterstitialAds ads);

        void onInterstitialDisplayed(AdMarvelInterstitialAds ads);
    }
}
