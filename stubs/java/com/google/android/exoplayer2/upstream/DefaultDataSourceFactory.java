// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory baseFactory;

    public DefaultDataSourceFactory(Context context, String userAgent) { this(context, new DefaultHttpDataSourceFactory(userAgent)); }
    public DefaultDataSourceFactory(Context context, DataSource.Factory baseFactory) { this.baseFactory = baseFactory; }

    /**
     * Returns the base source itself, not ExoPlayer's wrapping DefaultDataSource.
     */
    @Override public DataSource createDataSource() { return baseFactory.createDataSource(); }
}
