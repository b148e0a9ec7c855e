// Stand-in for the YouTube Android Player API (video player service).
package com.google.android.youtube.player;

/**
 * Only cueVideo, loadVideo and a state listener exist here, while the library player also has play
 * and pause.
 */
public interface YouTubePlayer {
    enum ErrorReason { EMBEDDING_DISABLED, BLOCKED_FOR_APP, NOT_PLAYABLE, NETWORK_ERROR, UNAUTHORIZED_OVERLAY, PLAYER_VIEW_TOO_SMALL, INTERNAL_ERROR, UNKNOWN }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();
        void onLoaded(String videoId);
        void onAdStarted();
        void onVideoStarted();
        void onVideoEnded();
        void onError(ErrorReason reason);
    }

    void cueVideo(String videoId);
    void loadVideo(String videoId);
    void setPlayerStateChangeListener(PlayerStateChangeListener listener);
}
