// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
        @Override public int getWindowCount() { return 0; }
    };

    public abstract int getWindowCount();
    public final boolean isEmpty() { return getWindowCount() == 0; }
}
