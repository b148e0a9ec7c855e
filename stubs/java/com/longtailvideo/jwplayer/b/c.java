// Stand-in for the JW Player Android SDK (not served by any registry): the fullscreen callbacks the view registers for its core; the stand-in page has nothing to change on them.
package com.longtailvideo.jwplayer.b;

import com.longtailvideo.jwplayer.JWPlayerView;

public class c implements JWPlayerView.FullscreenCallbacks {
    final i a;

    public c(i forwarder) {
        a = forwarder;
    }

    @Override
    public void enterFullscreen() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onComplete() {
    }
}
