/*
 * Ways to restart the app. The handler route finishes the activity and starts SplashActivity 100
 * ms later in a new task. Another route finishes the activity and enqueues a delayed WorkManager
 * job. The alarm route schedules a given intent 100 ms ahead.
 */
package com.garrolin.scratch.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.RestartGarrolinWorker;
import com.garrolin.scratch.SplashActivity;

import java.util.concurrent.TimeUnit;

public class WorkerUtils {

    /**
     * Uses the handler route, not WorkManager.
     */
    public static void restartGarrolin(Activity activity) {
        restartGarrolinHandler(activity);
    }

    /**
     * Restarts the app with the given intent after this process has ended: an alarm starts it
     * 100 ms later, so the caller may exit at once.
     */
    public static void restartGarrolin(Activity activity, int requestCode, Intent intent, int pendingIntentFlags) {
        // FLAG_IMMUTABLE is always added to the caller's flags.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, requestCode, intent,
                pendingIntentFlags | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
    }

    private static void restartGarrolinHandler(final Activity activity) {
        JRGLog.log();
        // A no-argument Handler posts to the calling thread's looper, so this must run on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The start goes through the application object, because the activity is finished
                // by then. That is why NEW_TASK is required.
                GarrolinCore.getInstance().startActivity(
                        new Intent(GarrolinCore.getInstance(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
            }
        }, 100);
        activity.finish();
    }

    /**
     * Same restart done through a WorkManager request delayed 100 ms and run by
     * RestartGarrolinWorker.
     */
    private static void restartGarrolinWorker(final Activity activity) {
        JRGLog.log();
        // The delay is counted from enqueueing, and the activity is finished right after that.
        OneTimeWorkRequest restartGarrolinRequest = new OneTimeWorkRequest.Builder(RestartGarrolinWorker.class)
                .setInitialDelay(100, TimeUnit.MILLISECONDS)
                .build();
        WorkManager instance = WorkManager.getInstance();
        instance.enqueue(restartGarrolinRequest);
        activity.finish();
    }
}
