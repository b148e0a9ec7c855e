// Stand-in for the JW Player Android SDK (not served by any registry): the process-wide core shared by all player views.
package com.longtailvideo.jwplayer.core.c;

import android.content.Context;
import android.os.AsyncTask;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d {
    public static d a;
    public final Context b;
    public final String c;
    public final String d;
    public final String k;
    public final List<WeakReference> e = new CopyOnWriteArrayList<>();
    public final List<WeakReference> f = new CopyOnWriteArrayList<>();
    public final List<WeakReference> g_3 = new CopyOnWriteArrayList<>();
    public final List<WeakReference> h = new CopyOnWriteArrayList<>();
    public com.longtailvideo.jwplayer.core.c.b i;
    public AsyncTask j;

    public d(Context context, String versionCode) {
        b = context;
        d = versionCode;
        c = context.getPackageName();
        k = "";
    }

    /** Tells each registered view that the core is ready. */
    void a() {
        for (WeakReference reference : g_3) {
            Object handler = reference.get();
            if (handler instanceof b) {
                ((b) handler).a();
            }
        }
    }

    public interface b {
        void a();
    }
}
