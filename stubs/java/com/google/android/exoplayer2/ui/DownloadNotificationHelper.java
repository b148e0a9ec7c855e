// Stand-in for ExoPlayer 2 (media player): builds a plain progress notification for the download service.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.exoplayer2.offline.Download;

import java.util.List;

public final class DownloadNotificationHelper {
    private final String channelId;

    public DownloadNotificationHelper(Context context, String channelId) { this.channelId = channelId; }

    public Notification buildProgressNotification(Context context, int smallIcon, PendingIntent contentIntent, String message, List<Download> downloads) {
        int active = 0;
        // Progress is indeterminate while any download is queued or running, where ExoPlayer
        // derives its bar from download percentages.
        for (Download d : downloads) if (d.state == Download.STATE_DOWNLOADING || d.state == Download.STATE_QUEUED) active++;
        return new Notification.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentIntent(contentIntent)
                .setContentText(message)
                .setProgress(active, 0, active > 0)
                .setOngoing(active > 0)
                .build();
    }
}
