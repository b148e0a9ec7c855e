// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2;

public class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);

    public final float speed, pitch;

    /**
     * Unlike ExoPlayer, this stub does not reject a speed or pitch that is not positive.
     */
    public PlaybackParameters(float speed, float pitch) { this.speed = speed; this.pitch = pitch; }
}
