// Stand-in for the Supersonic mediation SDK (ad network): onRewardedVideoAdRewarded is never called by the stand-in.
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoInitSuccess();
    void onRewardedVideoInitFail(SupersonicError error);
    void onRewardedVideoAdOpened();
    void onRewardedVideoAdClosed();
    void onVideoAvailabilityChanged(boolean available);
    void onVideoStart();
    void onVideoEnd();
    void onRewardedVideoAdRewarded(Placement placement);
    void onRewardedVideoShowFail(SupersonicError error);
}
