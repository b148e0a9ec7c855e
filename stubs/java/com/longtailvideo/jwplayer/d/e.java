// Stand-in for the JW Player Android SDK (not served by any registry): the ad player; the stand-in plays no ads, so the core never holds one.
package com.longtailvideo.jwplayer.d;

public class e {
    public Player b;

    public boolean b() {
        return b != null;
    }

    public interface Player {
        void pause();

        void resume();
    }
}
