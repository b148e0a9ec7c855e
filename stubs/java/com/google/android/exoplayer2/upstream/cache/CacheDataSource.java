// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSource {
    public interface EventListener {
        void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead);
    }
}
