// Stand-in for ExoPlayer 2 (media player): a player that decodes nothing. prepare() reports a source error (the stand-in cannot play the media) and goes idle, on the main looper.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AudioListener> audioListeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady, released;
    private int playbackState = STATE_IDLE;
    private float volume = 1f;

    SimpleExoPlayer() { }

    public static final class Builder {
        public Builder(Context context) { }
        public SimpleExoPlayer build() { return new SimpleExoPlayer(); }
    }

    /**
     * Never plays: posts onPlayerError with a source error, then onPlayerStateChanged to idle, for
     * any media, where ExoPlayer would buffer and play it.
     */
    public void prepare(final MediaSource mediaSource) {
        if (released) return;
        handler.post(new Runnable() {
            @Override public void run() {
                if (released) return;
                ExoPlaybackException error = ExoPlaybackException.createForSource(
                        new IOException("Cannot play " + (mediaSource == null ? null : mediaSource.getUri()) + ": the stand-in player has no decoder"));
                playbackState = STATE_IDLE;
                for (EventListener l : new ArrayList<>(listeners)) l.onPlayerError((PlaybackException) error);
                for (EventListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(playWhenReady, STATE_IDLE);
            }
        });
    }

    @Override public void addListener(EventListener listener) { listeners.add(listener); }
    @Override public void removeListener(EventListener listener) { listeners.remove(listener); }
    public void addAudioListener(AudioListener listener) { audioListeners.add(listener); }
    public void removeAudioListener(AudioListener listener) { audioListeners.remove(listener); }
    public void addVideoListener(VideoListener listener) { videoListeners.add(listener); }
    public void removeVideoListener(VideoListener listener) { videoListeners.remove(listener); }

    @Override public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }
    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public int getPlaybackState() { return playbackState; }
    @Override public long getDuration() { return -9223372036854775807L; }
    /**
     * Fixed at 0 here, where ExoPlayer reports the playback position.
     */
    @Override public long getCurrentPosition() { return 0; }
    public void setVolume(float volume) { this.volume = volume; for (AudioListener l : audioListeners) l.onVolumeChanged(volume); }
    public float getVolume() { return volume; }

    /**
     * Sets the state without notifying listeners, unlike ExoPlayer, which reports the change to
     * idle.
     */
    @Override public void stop() { playbackState = STATE_IDLE; }

    @Override public void release() {
        released = true;
        playbackState = STATE_IDLE;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        audioListeners.clear();
        videoListeners.clear();
    }
}
