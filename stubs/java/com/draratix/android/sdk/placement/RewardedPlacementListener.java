// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): listener of a rewarded placement.
package com.draratix.android.sdk.placement;

public interface RewardedPlacementListener extends PlacementListener {
    void onAdRewarded(Placement placement, String rewardName, int rewardValue);
}
