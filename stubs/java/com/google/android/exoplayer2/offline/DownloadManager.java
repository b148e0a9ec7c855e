// Stand-in for ExoPlayer 2 (media player): the stand-in cannot fetch media, so every added download ends FAILED; listeners hear it on the main looper.
package com.google.android.exoplayer2.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class DownloadManager {
    public interface Listener {
        default void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) { }
    }

    public static final int DEFAULT_REQUIREMENTS = 1;

    private final DefaultDownloadIndex downloadIndex;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only the database provider is used. The cache, upstream factory and executor that ExoPlayer
     * downloads through are ignored.
     */
    public DownloadManager(Context context, DatabaseProvider databaseProvider, Cache cache, DataSource.Factory upstreamFactory, Executor executor) {
        this.downloadIndex = new DefaultDownloadIndex(databaseProvider);
    }

    public void addListener(Listener listener) { listeners.add(listener); }
    public void removeListener(Listener listener) { listeners.remove(listener); }
    /**
     * Returns every download in the index, FAILED ones included. ExoPlayer leaves downloads in
     * terminal states out of this list.
     */
    public List<Download> getCurrentDownloads() { return downloadIndex.getDownloads(); }

    public void addDownload(final DownloadRequest request) {
        long now = System.currentTimeMillis();
        Download existing = downloadIndex.getDownload(request.id);
        long start = existing == null ? now : existing.startTimeMs;
        final Download failed = new Download(request, Download.STATE_FAILED, start, now, -1, Download.STOP_REASON_NONE, Download.FAILURE_REASON_UNKNOWN);
        downloadIndex.putDownload(failed);
        final Exception cause = new IOException("Cannot download " + request.uri + ": the stand-in has no network access");
        handler.post(new Runnable() {
            @Override public void run() { for (Listener l : listeners) l.onDownloadChanged(DownloadManager.this, failed, cause); }
        });
    }
}
