// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): an auction request for one placement.
package com.valtator.request;

import com.valtator.openrtb.request.Format;
import com.valtator.render.CompanionAd;

public class NimbusRequest {
    public final String position;
    public final Format format;
    public final int adPosition;
    public final boolean interstitial;
    public final boolean rewarded;
    public CompanionAd[] companionAds = new CompanionAd[0];

    private NimbusRequest(String position, Format format, int adPosition, boolean interstitial, boolean rewarded) {
        this.position = position;
        this.format = format;
        this.adPosition = adPosition;
        this.interstitial = interstitial;
        this.rewarded = rewarded;
    }

    public static NimbusRequest forBannerAd(String position, Format format, int adPosition) {
        return new NimbusRequest(position, format, adPosition, false, false);
    }

    public static NimbusRequest forInterstitialAd(String position) {
        return new NimbusRequest(position, Format.INTERSTITIAL_LAND, 7, true, false);
    }

    public static NimbusRequest forRewardedVideo(String position) {
        return new NimbusRequest(position, Format.INTERSTITIAL_LAND, 7, true, true);
    }
}
