// Stand-in for the JW Player Android SDK (not served by any registry): the media provider that owns the renderer and the saved position.
package com.longtailvideo.jwplayer.core.b;

import android.content.Context;
import com.longtailvideo.jwplayer.core.a.d;
import com.longtailvideo.jwplayer.core.e_2;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

public class c {
    public final com.longtailvideo.jwplayer.c.e a;
    public com.longtailvideo.jwplayer.c.e h;
    public final e_2 j;
    public int m_2;
    public boolean n;
    public boolean o;
    public long k;
    public boolean l;

    public c(Context context, d listeners, e_2 model) {
        a = new com.longtailvideo.jwplayer.c.e(context, listeners, model);
        j = model;
    }

    /** Loads and plays one item. */
    public void a(PlaylistItem item) {
        h = a;
        a.a(item);
    }

    /** Plays (true) or pauses (false). */
    public void c(boolean play) {
        if (h != null) {
            h.b(play);
        }
    }

    /** Back from a pause: seeks to the saved position. */
    public void k() {
        if (h != null && l) {
            l = false;
            h.a(k);
        }
    }
}
