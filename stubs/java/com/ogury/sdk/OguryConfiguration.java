// Stand-in for the Ogury SDK (ad network).
package com.ogury.sdk;

import android.content.Context;

public class OguryConfiguration {
    private final String assetKey;

    private OguryConfiguration(String assetKey) { this.assetKey = assetKey; }

    public String getAssetKey() { return assetKey; }

    public static class Builder {
        private final String assetKey;

        public Builder(Context context, String assetKey) { this.assetKey = assetKey; }

        public OguryConfiguration build() { return new OguryConfiguration(assetKey); }
    }
}
