/*
 * Posts and cancels notifications only when NotificationsBridge.isNotificationsEnabled accepts the
 * fixed package key, otherwise dropping the call without an error.
 */
package com.safedk.android.internal.partials;

import android.app.Notification;
import android.app.NotificationManager;

import com.safedk.android.utils.Logger;

public class HotlineioNotificationsBridge {

    private static final String PACKAGE = "com.demach";

    public static void notificationManagerNotify(NotificationManager notificationManager, int id, Notification notification) {
        Logger.d("HotlineioNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/HotlineioNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;ILandroid/app/Notification;)V");
        if (NotificationsBridge.isNotificationsEnabled(PACKAGE)) {
            notificationManager.notify(id, notification);
        }
    }

    /**
     * Cancel is gated too, so once the check fails, a notification posted earlier can't be removed
     * through this wrapper; id must match the one given to notificationManagerNotify.
     */
    public static void notificationManagerCancel(NotificationManager notificationManager, int id) {
        Logger.d("HotlineioNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/HotlineioNotificationsBridge;->notificationManagerCancel(Landroid/app/NotificationManager;I)V");
        if (NotificationsBridge.isNotificationsEnabled(PACKAGE)) {
            notificationManager.cancel(id);
        }
    }
}
