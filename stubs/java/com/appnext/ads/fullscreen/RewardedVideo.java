// Stand-in for the Appnext SDK (ad network): reward settings are kept; no reward is ever reported.
package com.appnext.ads.fullscreen;

import android.content.Context;

public class RewardedVideo extends Video {
    private String transactionId, userId, rewardTypeCurrency, amountRewarded, customParameter;

    public RewardedVideo(Context context, String placementId) { super(context, placementId); }

    public void setRewardsTransactionId(String v) { transactionId = v; }
    public void setRewardsUserId(String v) { userId = v; }
    public void setRewardsRewardTypeCurrency(String v) { rewardTypeCurrency = v; }
    public void setRewardsAmountRewarded(String v) { amountRewarded = v; }
    public void setRewardsCustomParameter(String v) { customParameter = v; }
}
