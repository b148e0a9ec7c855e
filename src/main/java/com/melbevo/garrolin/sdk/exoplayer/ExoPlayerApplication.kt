/*
 * Lazily builds and keeps, for the whole process, what ExoPlayer needs to download and replay
 * media: a storage directory, a user agent, a database provider, a never-evicting cache, a
 * download manager and a download tracker. Each getter creates its value on first read and returns
 * the stored one afterwards. Getters read one another, so the first read of downloadTracker pulls
 * in downloadManager, which pulls in databaseProvider, downloadCache and downloadDirectory. Before
 * the manager is created, legacy action files in the download directory are moved into the
 * database-backed download index.
 */
package com.melbevo.garrolin.sdk.exoplayer

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.melbevo.garrolin.core.application.GarrolinCoreApplication

import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

object ExoPlayerApplication {

    /**
     * Subdirectory of downloadDirectory that holds the cache files, kept apart from the legacy
     * action files beside it.
     */
    private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"

    private val TAG = ExoPlayerApplication::class.java.simpleName

    /**
     * Falls back to the internal files directory when external storage is unavailable.
     */
    var downloadDirectory: File? = null
        get() {
            // Once non-null, the value is kept; assigning null from outside makes the next read
            // resolve it again.
            if (field == null) {
                field = GarrolinCoreApplication.getInstance().getExternalFilesDir(null)
            }
            if (field == null) {
                field = GarrolinCoreApplication.getInstance().getFilesDir()
            }
            return field
        }

    var userAgent: String? = null
        get() {
            if (field == null) {
                // Read only by buildHttpDataSourceFactory, so it sets the User-Agent header for
                // download and tracker requests.
                field = Util.getUserAgent(GarrolinCoreApplication.getInstance(), "ExoPlayerDemo")
            }
            return field
        }

    var databaseProvider: DatabaseProvider? = null
        get() {
            if (field == null) {
                field = ExoDatabaseProvider(GarrolinCoreApplication.getInstance())
            }
            return field
        }

    var downloadCache: Cache? = null
        get() {
            if (field == null) {
                // NoOpCacheEvictor never removes content, so downloaded media stays until deleted
                // explicitly. Keeping one instance matters because SimpleCache locks its directory
                // against a second instance.
                field = SimpleCache(File(downloadDirectory, DOWNLOAD_CONTENT_DIRECTORY), NoOpCacheEvictor(), databaseProvider!!)
            }
            return field
        }
    /** Returns the [DataSource.Factory].  */
    private fun buildDataSourceFactory(): DataSource.Factory {
        // DefaultDataSourceFactory sends http and https URIs to the HTTP factory and handles local
        // URIs itself; the result is wrapped so cached spans are read first.
        val upstreamFactory = DefaultDataSourceFactory(GarrolinCoreApplication.getInstance(), buildHttpDataSourceFactory())
        return buildReadOnlyCacheDataSource(upstreamFactory, downloadCache!!)
    }

    /** Returns a [HttpDataSource.Factory].  */
    private fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent)
    }

    /**
     * Sources from this factory read the cache first and fall back to upstream; with a null
     * write-sink factory they never write fetched data back into the cache.
     */
    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory, cache: Cache
    ): CacheDataSourceFactory {
        return CacheDataSourceFactory(
            cache,
            upstreamFactory,
            FileDataSourceFactory(),  /* cacheWriteDataSinkFactory= */
            null,  /* flags= */
            2,  /* eventListener= */
            null
        )
    }

    private const val DOWNLOAD_ACTION_FILE = "actions"
    private const val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    /**
     * Returns the [DownloadManager].
     */
    var downloadManager: DownloadManager? = null
        get() {
            if (field == null && databaseProvider != null) {
                // Move legacy action files into the download index.
                val downloadIndex = DefaultDownloadIndex(databaseProvider!!)
                // Downloads from this file enter the index as not completed, while those from the
                // tracker file below are added as completed.
                upgradeActionFile(DOWNLOAD_ACTION_FILE, downloadIndex,  /* addNewDownloadsAsCompleted= */
                    false
                )
                upgradeActionFile(DOWNLOAD_TRACKER_ACTION_FILE, downloadIndex,  /* addNewDownloadsAsCompleted= */
                    true
                )

                if (downloadCache != null) {
                    // Unused read of the default download requirements.
                    DownloadManager.DEFAULT_REQUIREMENTS
                    // Downloads fetch through the plain HTTP factory and write into downloadCache.
                    // downloadExecutor is captured here, so replacing it later does not affect
                    // this manager.
                    field = DownloadManager(
                        GarrolinCoreApplication.getInstance(),
                        databaseProvider!!,
                        downloadCache!!,
                        buildHttpDataSourceFactory(),
                        downloadExecutor
                    )
                }
            }
            return field
        }

    /**
     * Returns a [ExoPlayerDownloadTracker].
     */
    var downloadTracker: ExoPlayerDownloadTracker? = null
        get() {
            if (field == null) {
                // The tracker reads through the read-only cache factory; the non-null assertion
                // throws if downloadManager stayed null.
                field = ExoPlayerDownloadTracker(
                    GarrolinCoreApplication.getInstance(),
                    buildDataSourceFactory(),
                    downloadManager!!
                )
            }
            return field
        }

    private fun upgradeActionFile(
        fileName: String, downloadIndex: DefaultDownloadIndex, addNewDownloadsAsCompleted: Boolean
    ) {
        try {
            // Reads the legacy file, adds its downloads to the index and deletes it;
            // deleteOnFailure true removes the file even when parsing fails, so a broken file is
            // not retried.
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(downloadDirectory, fileName),  /* downloadIdProvider= */
                null,
                downloadIndex,  /* deleteOnFailure= */
                true,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            // The IOException is logged and swallowed so a failed migration does not stop the
            // download manager from being created.
            Log.e(TAG, "Failed to upgrade action file: $fileName", e)
        }
    }

    /**
     * Runs each task at once on the calling thread; assign another executor before downloadManager
     * is first read for it to take effect.
     */
    var downloadExecutor: Executor = Executor { task: Runnable -> task.run() }
}
