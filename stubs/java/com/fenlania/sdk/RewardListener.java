// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): told of each reward.
package com.fenlania.sdk;

public interface RewardListener {
    void onDidReceiveReward(TRReward reward);
}
