// Stand-in for the JW Player Android SDK (not served by any registry): the handler installed for an Activity; it keeps the flags and changes no window.
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Activity;
import com.longtailvideo.jwplayer.JWPlayerView;

public class DefaultFullscreenHandler implements FullscreenHandler {
    private final Activity activity;
    private final JWPlayerView playerView;
    private boolean allowRotation;
    private boolean useFullscreenLayoutFlags;

    public DefaultFullscreenHandler(Activity activity, JWPlayerView playerView) {
        this.activity = activity;
        this.playerView = playerView;
    }

    @Override
    public void onAllowRotationChanged(boolean allowRotation) {
        this.allowRotation = allowRotation;
    }

    @Override
    public void setUseFullscreenLayoutFlags(boolean flags) {
        useFullscreenLayoutFlags = flags;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}
