package com.selnotix.tracker;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The tracker's single background thread. Tasks run one at a time, in the order they were posted.
 */
public class WorkerThread extends HandlerThread {
    private Handler handler;

    public WorkerThread(String name) {
        super(name);
    }

    synchronized void post(Runnable r) {
        if (handler == null) {
            // getLooper waits until the thread has started its looper.
            handler = new Handler(getLooper());
        }
        handler.post(r);
    }
}
