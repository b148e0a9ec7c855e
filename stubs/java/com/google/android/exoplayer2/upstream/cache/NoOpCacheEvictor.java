// Stand-in for ExoPlayer 2 (media player): never evicts.
package com.google.android.exoplayer2.upstream.cache;

public final class NoOpCacheEvictor implements CacheEvictor {
    @Override public boolean requiresCacheSpanTouches() { return false; }
}
