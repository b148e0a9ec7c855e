// Stand-in for the AdMarvel (Opera Mediaworks) ad SDK (not served by any registry): the outcome of a rewarded ad.
package com.admarvel.android.ads;

public class AdMarvelReward {
    private final boolean success;

    public AdMarvelReward(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
