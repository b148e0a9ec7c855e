// Stand-in for ExoPlayer 2 (media player): sendAddDownload hands the request to the service's download manager on the main looper.
package com.google.android.exoplayer2.offline;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.List;

public abstract class DownloadService extends Service {
    private final int foregroundNotificationId;
    private final String channelId;

    protected DownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval, String channelId,
                              int channelNameResourceId, int channelDescriptionResourceId) {
        this.foregroundNotificationId = foregroundNotificationId;
        this.channelId = channelId;
    }

    protected abstract DownloadManager getDownloadManager();
    protected abstract Scheduler getScheduler();
    protected abstract Notification getForegroundNotification(List<Download> downloads);
    protected void onDownloadChanged(Download download) { }

    // The stand-in does not start the service: it asks a fresh instance of the service class for its
    // download manager (the one the app shares) and adds the request there.
    public static void sendAddDownload(Context context, final Class<? extends DownloadService> clazz, final DownloadRequest downloadRequest, boolean foreground) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                DownloadService service;
                try {
                    service = clazz.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + clazz, e);
                }
                DownloadManager manager = service.getDownloadManager();
                if (manager != null) manager.addDownload(downloadRequest);
            }
        });
    }

    @Override public IBinder onBind(Intent intent) { return null; }
}
