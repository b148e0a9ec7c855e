// Stand-in for the JW Player Android SDK (not served by any registry): the shared core's start-up task; it has nothing to fetch and tells the views that the core is ready.
package com.longtailvideo.jwplayer.core.c;

import android.content.Context;
import android.os.AsyncTask;

public class b extends AsyncTask<Void, Void, Void> {
    private final d sharedCore;

    public b(Context context, String versionCode, String key, String packageName, d sharedCore) {
        this.sharedCore = sharedCore;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        sharedCore.a();
    }
}
