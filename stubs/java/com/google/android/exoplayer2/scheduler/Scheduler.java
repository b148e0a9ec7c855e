// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.scheduler;

public interface Scheduler {
    boolean cancel();
}
