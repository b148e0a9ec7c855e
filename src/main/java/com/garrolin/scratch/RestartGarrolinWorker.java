package com.garrolin.scratch;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Restarts the app: opens the splash screen in a new task. WorkerUtils enqueues it after finishing
 * the current activity.
 */
public class RestartGarrolinWorker extends Worker {

    public RestartGarrolinWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        getApplicationContext().startActivity(
                new Intent(getApplicationContext(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Result.success();
    }
}
