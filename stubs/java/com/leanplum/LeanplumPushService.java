// Stand-in for the Leanplum SDK push service: turns a received push payload into a local
// notification (through the app's customizer). Opening it goes to LeanplumPushReceiver.
package com.leanplum;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.leanplum.internal.Util;

public class LeanplumPushService {
    static final String CHANNEL_ID = "leanplum_default";
    private static LeanplumPushNotificationCustomizer customizer;
    private static boolean useNotificationBuilderCustomizer;

    public static void setCustomizer(LeanplumPushNotificationCustomizer pushCustomizer) {
        setCustomizer(pushCustomizer, false);
    }

    public static void setCustomizer(LeanplumPushNotificationCustomizer pushCustomizer,
                                     boolean useNotificationBuilder) {
        customizer = pushCustomizer;
        useNotificationBuilderCustomizer = useNotificationBuilder;
    }

    static void handleNotification(Context context, Bundle message) {
        String text = message.getString("lp_message");
        if (text == null) {
            return;
        }
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    Util.getApplicationName(context), NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title = message.containsKey("title") ? message.getString("title")
                : Util.getApplicationName(context);
        Intent openIntent = new Intent(context, LeanplumPushReceiver.class);
        openIntent.putExtras(message);
        int id = message.containsKey("_lpm") ? message.getString("_lpm", "").hashCode()
                : (int) System.currentTimeMillis();
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;

        Notification notification;
        if (useNotificationBuilderCustomizer) {
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
            builder.setContentTitle(title).setContentText(text).setSmallIcon(icon)
                    .setAutoCancel(true).setContentIntent(contentIntent);
            Notification.BigTextStyle style = new Notification.BigTextStyle().bigText(text);
            builder.setStyle(style);
            if (customizer != null) {
                customizer.customize(builder, message, style);
            }
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(title).setContentText(text).setSmallIcon(icon)
                    .setAutoCancel(true).setContentIntent(contentIntent);
            if (customizer != null) {
                customizer.customize(builder, message);
            }
            notification = builder.build();
        }
        manager.notify(id, notification);
    }
}
