// Stand-in for the Supersonic mediation SDK (ad network).
package com.supersonic.mediationsdk.model;

public class Placement {
    private final String placementName, rewardName;
    private final int rewardAmount;

    public Placement(String placementName, String rewardName, int rewardAmount) {
        this.placementName = placementName; this.rewardName = rewardName; this.rewardAmount = rewardAmount;
    }

    public String getPlacementName() { return placementName; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }
    @Override public String toString() { return placementName + ":" + rewardName + ":" + rewardAmount; }
}
