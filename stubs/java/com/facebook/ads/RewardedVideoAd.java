// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs): loads end in onError(NO_FILL); nothing is shown and no reward is reported.
package com.facebook.ads;

import android.content.Context;

/**
 * The context is dropped and the load config builder takes only a listener, whereas the SDK's
 * builder can also take a bid payload.
 */
public class RewardedVideoAd extends StandInAd {
    public RewardedVideoAd(Context context, String placementId) { super(placementId); }

    public void loadAd(RewardedVideoLoadAdConfig config) { reportNoFill(config.listener); }
    public boolean show() { return false; }
    public boolean show(RewardedVideoShowAdConfig config) { return false; }
    public RewardedVideoLoadAdConfigBuilder buildLoadAdConfig() { return new RewardedVideoLoadAdConfigBuilder(); }
    public RewardedVideoShowAdConfigBuilder buildShowAdConfig() { return new RewardedVideoShowAdConfigBuilder(); }

    public static class RewardedVideoLoadAdConfig extends LoadAdConfig<RewardedVideoAdListener> {
        RewardedVideoLoadAdConfig(RewardedVideoAdListener l) { super(l); }
    }

    public static class RewardedVideoShowAdConfig { }

    public static class RewardedVideoLoadAdConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoLoadAdConfigBuilder withAdListener(RewardedVideoAdListener l) { listener = l; return this; }
        public RewardedVideoLoadAdConfig build() { return new RewardedVideoLoadAdConfig(listener); }
    }

    public static class RewardedVideoShowAdConfigBuilder {
        public RewardedVideoShowAdConfig build() { return new RewardedVideoShowAdConfig(); }
    }
}
