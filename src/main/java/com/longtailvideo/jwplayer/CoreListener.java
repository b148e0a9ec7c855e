package com.longtailvideo.jwplayer;

import com.longtailvideo.jwplayer.core.c.d;

/**
 * Private core listener class.
 */
final class CoreListener implements d.b
{
    /**
     * Every callback from the core is forwarded to this view, set once at construction.
     */
    final JWPlayerView playerView;


    CoreListener(JWPlayerView plyrView)
    {
        playerView = plyrView;
    }


    // Forwards the core callback to the player view.
    @Override
    public final void a()
    {
        JWPlayerView.callInitialize(playerView);
    }
}
