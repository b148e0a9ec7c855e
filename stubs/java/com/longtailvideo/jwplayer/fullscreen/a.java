// Stand-in for the JW Player Android SDK (not served by any registry): the fullscreen controller: the handler in use, its layout flags and the last layout params.
package com.longtailvideo.jwplayer.fullscreen;

import android.view.ViewGroup;

public class a {
    public FullscreenHandler a;
    public boolean c;
    public ViewGroup.LayoutParams b;

    public void a(FullscreenHandler handler) {
        a = handler;
    }

    public void a(ViewGroup.LayoutParams params) {
        b = params;
    }
}
