// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.offline;

public interface DownloadIdProvider {
    String getId(DownloadRequest downloadRequest);
}
