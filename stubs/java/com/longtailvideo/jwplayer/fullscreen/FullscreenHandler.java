// Stand-in for the JW Player Android SDK (not served by any registry): what the view tells about fullscreen and the activity lifecycle.
package com.longtailvideo.jwplayer.fullscreen;

public interface FullscreenHandler {
    void onAllowRotationChanged(boolean allowRotation);

    void setUseFullscreenLayoutFlags(boolean flags);

    void onPause();

    void onResume();

    void onDestroy();
}
