/*
 * Gates notification posting and cancelling under the "com.appboy" key. Each call runs against the
 * given NotificationManager or NotificationManagerCompat only when
 * NotificationsBridge.isNotificationsEnabled allows it. Otherwise it returns with no effect and no
 * error.
 */
package com.safedk.android.internal.partials;

import android.app.Notification;
import android.app.NotificationManager;
import android.support.v4.app.NotificationManagerCompat;

import com.safedk.android.utils.Logger;

public class AppBoyNotificationsBridge {

    public static void notificationManagerNotify(NotificationManager manager, String tag, int notificationId, Notification notification){

        Logger.d("AppBoyNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/AppBoyNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;Ljava/lang/String;ILandroid/app/Notification;)V");

        if(NotificationsBridge.isNotificationsEnabled("com.appboy")){
            // tag and notificationId together identify the notification, so a later cancel with
            // the same pair removes it.
            manager.notify(tag, notificationId, notification);
        }
    }

    public static void notificationManagerCancel(NotificationManager manager, String tag, int notificationId){

        Logger.d("AppBoyNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/AppBoyNotificationsBridge;->notificationManagerCancel(Landroid/app/NotificationManager;Ljava/lang/String;I)V");

        if(NotificationsBridge.isNotificationsEnabled("com.appboy")){
            // Cancel is gated too, so while notifications are disabled, one posted earlier stays
            // shown.
            manager.cancel(tag, notificationId);
        }
    }

    public static void notificationManagerCompatNotify(NotificationManagerCompat manager, String tag, int notificationId, Notification notification){
        Logger.d("AppBoyNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/AppBoyNotificationsBridge;->notificationManagerCompatNotify(Landroid/support/v4/app/NotificationManagerCompat;Ljava/lang/String;ILandroid/app/Notification;)V");

        if(NotificationsBridge.isNotificationsEnabled("com.appboy")){
            // The compat variant uses the same check, and nothing tells the caller that a
            // notification was dropped.
            manager.notify(tag, notificationId, notification);
        }
    }
}
