// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.upstream;

public final class FileDataSourceFactory implements DataSource.Factory {
    @Override public DataSource createDataSource() { return new DataSource() { }; }
}
