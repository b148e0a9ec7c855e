// Stand-in for ExoPlayer 2 (media player): nothing is ever scheduled, since no download waits for requirements.
package com.google.android.exoplayer2.scheduler;

import android.content.Context;

public final class PlatformScheduler implements Scheduler {
    private final int jobId;

    public PlatformScheduler(Context context, int jobId) { this.jobId = jobId; }

    @Override public boolean cancel() { return true; }
}
