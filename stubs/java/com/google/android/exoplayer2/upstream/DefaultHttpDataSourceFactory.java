// Stand-in for ExoPlayer 2 (media player): the factory only records its user agent; the stand-in opens no connections.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) { this.userAgent = userAgent; }

    public String getUserAgent() { return userAgent; }
    @Override public HttpDataSource createDataSource() { return new HttpDataSource() { }; }
}
