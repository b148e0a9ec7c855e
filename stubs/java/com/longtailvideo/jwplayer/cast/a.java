// Stand-in for the JW Player Android SDK (not served by any registry): the cast session listener; the stand-in finds no cast device, so the core never holds one.
package com.longtailvideo.jwplayer.cast;

public class a {
    public Manager a;

    public interface Manager {
        void removeApplicationListener(a listener);

        void removeConnectionListener(a listener);

        void removeDeviceListener(a listener);

        void removeErrorListener(a listener);

        void removePlayerListener(a listener);
    }
}
