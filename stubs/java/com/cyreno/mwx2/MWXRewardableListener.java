// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): listener of a rewarded ad.
package com.cyreno.mwx2;

public interface MWXRewardableListener {
    void onRewardableLoaded(MWXRewardable rewardable);

    void onRewardableFailed(MWXRewardable rewardable);

    void onRewardableShow(MWXRewardable rewardable);

    void onRewardableShown(MWXRewardable rewardable);

    void onRewardableClicked(MWXRewardable rewardable);

    void onRewardableDismiss(MWXRewardable rewardable);

    void onRewardableDismissed(MWXRewardable rewardable);

    void onRewardableRewardUser(MWXRewardable rewardable, MWXReward reward);

    void setRewardedCurrencyData(String currencyType, String currencyAmount);

    void interstitialHasFANPayload(String payload, String placement);
}
