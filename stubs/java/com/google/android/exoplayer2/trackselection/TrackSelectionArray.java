// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length = 0;
}
