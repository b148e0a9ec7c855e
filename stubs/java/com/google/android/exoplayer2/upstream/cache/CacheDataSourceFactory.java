// Stand-in for ExoPlayer 2 (media player): reads through the cache from the upstream factory.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSourceFactory implements DataSource.Factory {
    private final Cache cache;
    private final DataSource.Factory upstreamFactory;
    private final int flags;

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory) { this(cache, upstreamFactory, null, null, 0, null); }

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory, DataSource.Factory cacheReadDataSourceFactory,
                                  DataSink.Factory cacheWriteDataSinkFactory, int flags, CacheDataSource.EventListener eventListener) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.flags = flags;
    }

    public Cache getCache() { return cache; }
    /**
     * Returns the upstream source directly and ignores cache, flags and listener. ExoPlayer
     * returns a CacheDataSource that reads through the cache.
     */
    @Override public DataSource createDataSource() { return upstreamFactory.createDataSource(); }
}
