// Stand-in for the InMobi SDK internals (not served by any registry): the playable ads credentials of the configuration.
package com.inmobi.monetization.internal.configs;

public class PlayableAdsConfigParams {
    private String secretToken = "";
    private String secretKey = "";

    public String getSecretToken() {
        return secretToken;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
