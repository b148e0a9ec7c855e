// Stand-in for the JW Player Android SDK (not served by any registry): the player core: config, model, listeners and the media provider; script calls go to the page.
package com.longtailvideo.jwplayer.core;

import android.content.Context;
import android.os.AsyncTask;
import android.view.OrientationEventListener;
import android.webkit.WebView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.a.d;
import com.longtailvideo.jwplayer.events.listeners.WindowOpenHandler;
import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class h {
    public final Context a_4;
    public final d b_3 = new d();
    public final e_2 h_3 = new e_2();
    public final com.longtailvideo.jwplayer.fullscreen.a i = new com.longtailvideo.jwplayer.fullscreen.a();
    public final WebView c_3;
    public final Providers l_3;
    public final Page q = new Page();
    public final Surface p_2 = new Surface();
    public PlayerConfig e;
    public String d_3 = "";
    public CountDownLatch m;
    public AsyncTask<String, Void, String> f;
    public com.longtailvideo.jwplayer.d.e g_3;
    public com.longtailvideo.jwplayer.cast.a k;
    public UiCounter r;
    public Orientation o;
    private boolean skinReady = true;

    public h(Context context, WebView webView) {
        a_4 = context;
        c_3 = webView;
        l_3 = new Providers(new com.longtailvideo.jwplayer.core.b.c(context, b_3, h_3));
    }

    /** Script that swaps a CSS class on an element of the page. */
    public static String a(String element, String oldClass, String newClass) {
        return "var el = document.getElementById(\"" + element + "\"); if (el) { el.classList.remove(\"" + oldClass
                + "\"); el.classList.add(\"" + newClass + "\"); }";
    }

    /** Takes a config: its playlist becomes the model's, and autostart plays it. */
    public void a(PlayerConfig config) {
        e = config;
        List<PlaylistItem> playlist = config.getPlaylist();
        h_3.c = playlist == null ? new ArrayList<PlaylistItem>() : playlist;
        h_3.d = 0;
        h_3.o = config.getControls();
        h_3.p = config.getMute();
        provider().h = null;
        if (config.getAutostart() && !h_3.c.isEmpty()) {
            c(true);
        }
    }

    /** Runs a script on the player page. */
    public void a(String script) {
        com.longtailvideo.jwplayer.e.p.a(c_3, script);
    }

    /** Plays the current item, loading it first if no item is loaded. */
    public void c(boolean withControls) {
        com.longtailvideo.jwplayer.core.b.c provider = provider();
        if (provider.h != null) {
            // Already loaded (or failed): play resumes, it does not load again.
            provider.c(true);
            return;
        }
        PlaylistItem item = h_3.a(h_3.d);
        if (item == null) {
            b_3.a("No playlist item to play");
            return;
        }
        provider.a(item);
    }

    /** Pauses. */
    public void d(boolean showControls) {
        provider().c(false);
    }

    /** Seeks to a position in milliseconds. */
    public void a(long position) {
        com.longtailvideo.jwplayer.core.b.c provider = provider();
        if (provider.h != null) {
            provider.h.a(position);
        } else {
            h_3.h = position;
        }
    }

    /** Shows or hides the controls; the stand-in page has none. */
    public void a(boolean controls) {
        h_3.o = controls;
    }

    /** Ads: the stand-in plays none. */
    public void a(AdSource source, String[] tags) {
    }

    /** Opens or closes the related-videos overlay; the stand-in page has none. */
    public void e(boolean open) {
    }

    /** Marks whether a skin is loaded. */
    public void b(boolean ready) {
        skinReady = ready;
    }

    private com.longtailvideo.jwplayer.core.b.c provider() {
        return (com.longtailvideo.jwplayer.core.b.c) l_3.a[l_3.b];
    }

    /** The media providers and the index of the one in use. */
    public static class Providers {
        public final Object[] a;
        public int b;

        Providers(Object provider) {
            a = new Object[]{provider};
        }
    }

    /** What the page shares with the shared core and the window handler. */
    public static class Page {
        public final List<com.longtailvideo.jwplayer.core.c.d> a = new ArrayList<>();
        public WindowOpenHandler b;
    }

    /** Video surface hooks: the stand-in renders no video surface. */
    public static class Surface {
        public void c() {
        }

        public void d() {
        }
    }

    /** Counts UI users of a cast session; there is no cast session in the stand-in. */
    public static class UiCounter {
        public void decrementUiCounter() {
        }
    }

    /** Rotation tracking while fullscreen. */
    public static class Orientation {
        public OrientationEventListener d;
    }
}
