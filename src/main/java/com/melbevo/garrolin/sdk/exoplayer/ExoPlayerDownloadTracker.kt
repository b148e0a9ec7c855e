/*
 * The map is first filled from the manager's current downloads, then the listener overwrites the
 * entry for a URI on each change it receives. isDownloaded answers only from this map.
 */
package com.melbevo.garrolin.sdk.exoplayer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Keeps the latest state of each download by its URI, as the download manager reports it.
 */
class ExoPlayerDownloadTracker(
    context: Context,
    private val dataSourceFactory: DataSource.Factory,
    downloadManager: DownloadManager
) {
    private val downloads = HashMap<Uri, Download>()

    init {
        for (download in downloadManager.currentDownloads) {
            downloads[download.request.uri] = download
        }
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                downloads[download.request.uri] = download
            }
        })
    }

    fun isDownloaded(uri: Uri): Boolean {
        // A URI never reported gives null, which does not equal STATE_COMPLETED, so the answer is
        // false.
        return downloads[uri]?.state == Download.STATE_COMPLETED
    }
}
