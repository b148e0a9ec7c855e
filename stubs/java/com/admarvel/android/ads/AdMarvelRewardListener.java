// Stand-in for the AdMarvel (Opera Mediaworks) ad SDK (not served by any registry): told the outcome of a rewarded ad.
package com.admarvel.android.ads;

public interface AdMarvelRewardListener {
    void onReward(AdMarvelReward reward);
}
