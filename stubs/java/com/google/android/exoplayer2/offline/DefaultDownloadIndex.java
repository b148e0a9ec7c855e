// Stand-in for ExoPlayer 2 (media player): the index of downloads, kept in memory by request id.
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.database.DatabaseProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DefaultDownloadIndex {
    private final Map<String, Download> downloads = new LinkedHashMap<>();

    /**
     * Ignores the provider, keeping downloads in memory, where ExoPlayer stores them in its
     * database.
     */
    public DefaultDownloadIndex(DatabaseProvider databaseProvider) { }

    public synchronized Download getDownload(String id) { return downloads.get(id); }
    public synchronized void putDownload(Download download) { downloads.put(download.request.id, download); }
    public synchronized void removeDownload(String id) { downloads.remove(id); }
    public synchronized List<Download> getDownloads() { return new ArrayList<>(downloads.values()); }
}
