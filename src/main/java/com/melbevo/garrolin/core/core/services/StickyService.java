package com.melbevo.garrolin.core.core.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by StickyBroadcastReceiver. Does no work of its own; it is sticky, so the system
 * restarts it (and with it the app's process) after it is killed.
 */
public class StickyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
