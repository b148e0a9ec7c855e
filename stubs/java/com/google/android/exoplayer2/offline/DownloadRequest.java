// Stand-in for ExoPlayer 2 (media player).
package com.google.android.exoplayer2.offline;

import android.net.Uri;

/**
 * Keeps only the id and URI; ExoPlayer also keeps stream keys and data.
 */
public final class DownloadRequest {
    public final String id;
    public final Uri uri;

    private DownloadRequest(String id, Uri uri) { this.id = id; this.uri = uri; }

    public static final class Builder {
        private final String id;
        private final Uri uri;

        public Builder(String id, Uri uri) { this.id = id; this.uri = uri; }

        public DownloadRequest build() { return new DownloadRequest(id, uri); }
    }

    @Override public String toString() { return id + ":" + uri; }
}
