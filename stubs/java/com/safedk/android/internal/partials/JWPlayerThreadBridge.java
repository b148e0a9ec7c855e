// Stand-in for the SafeDK SDK monitor (not served by any registry): runs JW Player's AsyncTasks and reports them.
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

public class JWPlayerThreadBridge {
    @SuppressWarnings("unchecked")
    public static AsyncTask asyncTaskExecute(AsyncTask task, Object[] params) {
        ThreadBridge.sendThreadReport("com.longtailvideo.jwplayer");
        return task.execute(params);
    }
}
