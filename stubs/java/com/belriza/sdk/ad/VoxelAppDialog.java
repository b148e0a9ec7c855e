// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): the ad dialog, its events and its listener.
package com.belriza.sdk.ad;

public interface VoxelAppDialog {
    enum VoxelEvent {
        INSTALL, CLOSE, TIMER_FINISHED, OTHER
    }

    void setAdListener(AdListener listener);

    CampaignBasicInfo getCampaignInfo();

    void close();

    interface AdListener {
        void onAdDisplayed(VoxelAppDialog dialog);

        void onAdClosed();

        void onDisplayFailed();

        void onInstallRequested();

        void onPostrollDisplayed();

        void onPrerollDisplayed();

        void onSessionStarted();

        void onSessionFinished(VoxelEvent event, long sessionTime);

        void onTimerElapsed(long time, long elapsed);
    }
}
