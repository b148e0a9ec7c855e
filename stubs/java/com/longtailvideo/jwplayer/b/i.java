// Stand-in for the JW Player Android SDK (not served by any registry): hands the view's fullscreen callbacks on through the main-thread poster.
package com.longtailvideo.jwplayer.b;

public class i {
    final g a;

    public i(g poster) {
        a = poster;
    }
}
