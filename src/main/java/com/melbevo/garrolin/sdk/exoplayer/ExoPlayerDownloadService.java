package com.melbevo.garrolin.sdk.exoplayer;

import android.app.Notification;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.Util;
import com.melbevo.garrolin.ads.R;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.List;

public class ExoPlayerDownloadService extends DownloadService {


    /**
     * The tag string to use when logging messages.
     */
    private static final String TAG = ExoPlayerDownloadService.class.getSimpleName();

    /**
     * The notification channel id. This is a fixed constant used for creating the notification
     * channel.
     */
    private static final String CHANNEL_ID = "download_channel";

    /**
     * The id with which the foreground notification is shown.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 1;

    /**
     * The interval in milliseconds at which the foreground notification must be updated.
     */
    private static final long FOREGROUND_NOTIFICATION_UPDATE_INTERVAL = 1000;

    /**
     * The unique id for the service job if scheduled on SDK versions >= 21.
     */
    private static final int JOB_ID = 1;

    /**
     * The helper object to show notifications.
     */
    private DownloadNotificationHelper notificationHelper;

    /**
     * Creates the download service.
     */
    public ExoPlayerDownloadService() {
        // Notification id 1, refreshed every 1000 ms, on channel "download_channel" named by a
        // string resource; the final 0 passes no channel description resource.
        super(FOREGROUND_NOTIFICATION_ID,
                FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                CHANNEL_ID,
                R.string.exo_download_notification_channel_name,
                0);
    }

    /**
     * Called by the system when the service is first created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Created only after super.onCreate(), and getForegroundNotification() dereferences it, so
        // it must exist before any notification is built.
        notificationHelper = new DownloadNotificationHelper(this, CHANNEL_ID);
    }

    /**
     * Get the instance of the DownloadManager held by this application.
     */
    @Override
    protected DownloadManager getDownloadManager() {
        // Every service instance shares the manager held by the application;
        // ExoPlayerApplication.INSTANCE must be set before this service starts.
        return ExoPlayerApplication.INSTANCE.getDownloadManager();
    }

    /**
     * Each call builds a new scheduler under JOB_ID 1, which must not clash with any other
     * JobScheduler job id used in the app.
     */
    @Override
    protected @Nullable
    PlatformScheduler getScheduler() {
        // A scheduler is only used on API 21 and above.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        // No content intent and no message text; the progress shown comes from the downloads list
        // alone.
        return notificationHelper.buildProgressNotification(this,
                R.drawable.exo_notification_small_icon, null, null, downloads);
    }

    @Override
    protected void onDownloadChanged(Download download) {
        // Logging only: every field is written as a quoted string, numbers included, and the
        // values are not escaped.
        String message = "{"
                + "\"request\":\"" + download.request + "\","
                + "\"state\":\"" + download.state + "\","
                + "\"startTimeMs\":\"" + download.startTimeMs + "\","
                + "\"updateTimeMs\":\"" + download.updateTimeMs + "\","
                + "\"contentLength\":\"" + download.contentLength + "\","
                + "\"stopReason\":\"" + download.stopReason + "\","
                + "\"failureReason\":\"" + download.failureReason + "\""
                + "}"
        ;
        JRGLog.d(TAG, "onDownloadChanged(" + message + ")");
    }
}
