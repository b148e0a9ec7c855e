// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.audio;

public interface AudioListener {
    default void onAudioSessionIdChanged(int audioSessionId) { }
    default void onAudioAttributesChanged(AudioAttributes audioAttributes) { }
    default void onVolumeChanged(float volume) { }
}
