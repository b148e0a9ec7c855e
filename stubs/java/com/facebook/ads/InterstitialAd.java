// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs): loads end in onError(NO_FILL); show() has nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) { super(placementId); }

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }
    public void loadAd() { reportNoFill(listener); }
    public void loadAd(InterstitialLoadAdConfig config) { reportNoFill(config.listener); }
    public boolean show() { return false; }
    public InterstitialLoadConfigBuilder buildLoadAdConfig() { return new InterstitialLoadConfigBuilder(); }

    public static class InterstitialLoadAdConfig extends LoadAdConfig<InterstitialAdListener> {
        InterstitialLoadAdConfig(InterstitialAdListener l) { super(l); }
    }

    public class InterstitialLoadConfigBuilder {
        private InterstitialAdListener listener = InterstitialAd.this.listener;

        public InterstitialLoadConfigBuilder withAdListener(InterstitialAdListener l) { listener = l; return this; }
        /**
         * The bid payload is ignored in this stub, whereas Audience Network loads the ad that the
         * bid names.
         */
        public InterstitialLoadConfigBuilder withBid(String bidPayload) { return this; }
        public InterstitialLoadAdConfig build() { return new InterstitialLoadAdConfig(listener); }
    }
}
