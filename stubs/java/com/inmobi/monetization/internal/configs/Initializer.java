// Stand-in for the InMobi SDK internals (not served by any registry): the SDK configuration; none is fetched, so it holds the defaults.
package com.inmobi.monetization.internal.configs;

public class Initializer {
    private static final ConfigParams CONFIG = new ConfigParams();

    public static ConfigParams getConfigParams() {
        return CONFIG;
    }

    public static class ConfigParams {
        private final PlayableAdsConfigParams playable = new PlayableAdsConfigParams();

        public PlayableAdsConfigParams getPlayableConfigParams() {
            return playable;
        }
    }
}
