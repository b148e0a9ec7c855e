// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): the listener of the app.
package com.draratix.mediate;

public interface HyprMediateListener {
    void hyprMediateCanShowAd(boolean canShow);

    void hyprMediateRewardDelivered(HyprMediateReward reward);

    void hyprMediateErrorOccurred(HyprMediateError error);

    void hyprMediateStartedDisplaying();

    void hyprMediateFinishedDisplaying();
}
