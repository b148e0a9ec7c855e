// Stand-in for ExoPlayer 2 (media player): the listener covers both onPlayerError forms (PlaybackException for the newer API, ExoPlaybackException for the older one).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onTimelineChanged(Timeline timeline, int reason) { }
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { }
        default void onLoadingChanged(boolean isLoading) { }
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) { }
        default void onRepeatModeChanged(int repeatMode) { }
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { }
        // The player calls this form; by default it hands an ExoPlaybackException on to the older form.
        default void onPlayerError(PlaybackException error) {
            if (error instanceof ExoPlaybackException) onPlayerError((ExoPlaybackException) error);
        }
        default void onPlayerError(ExoPlaybackException error) { }
        default void onPositionDiscontinuity(int reason) { }
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }
        default void onSeekProcessed() { }
    }

    interface Listener extends EventListener, AudioListener, VideoListener { }

    void addListener(EventListener listener);
    void removeListener(EventListener listener);
    void setPlayWhenReady(boolean playWhenReady);
    boolean getPlayWhenReady();
    int getPlaybackState();
    long getDuration();
    long getCurrentPosition();
    void stop();
    void release();
}
