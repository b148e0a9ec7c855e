// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): a reward a finished survey earns.
package com.fenlania.sdk;

public class TRReward {
    private final String transactionIdentifier;
    private final String placementIdentifier;
    private final String currencyName;
    private final int rewardAmount;
    private final int payoutEvent;

    public TRReward(String transactionIdentifier, String placementIdentifier, String currencyName, int rewardAmount,
                    int payoutEvent) {
        this.transactionIdentifier = transactionIdentifier;
        this.placementIdentifier = placementIdentifier;
        this.currencyName = currencyName;
        this.rewardAmount = rewardAmount;
        this.payoutEvent = payoutEvent;
    }

    public String getTransactionIdentifier() { return transactionIdentifier; }
    public String getPlacementIdentifier() { return placementIdentifier; }
    public String getCurrencyName() { return currencyName; }
    public int getRewardAmount() { return rewardAmount; }
    public int getPayoutEvent() { return payoutEvent; }
}
