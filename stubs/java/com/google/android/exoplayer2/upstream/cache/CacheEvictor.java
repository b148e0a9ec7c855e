// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
    boolean requiresCacheSpanTouches();
}
