// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs): onRewardedVideoCompleted is never called by the stand-in.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();
    void onRewardedVideoClosed();
}
