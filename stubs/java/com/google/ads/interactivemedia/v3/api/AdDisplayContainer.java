// Stand-in for the Google IMA SDK (video ad service).
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public class AdDisplayContainer {
    private ViewGroup adContainer;
    private VideoAdPlayer player;

    public ViewGroup getAdContainer() { return adContainer; }
    public void setAdContainer(ViewGroup container) { adContainer = container; }
    public VideoAdPlayer getPlayer() { return player; }
    public void setPlayer(VideoAdPlayer player) { this.player = player; }
    public void destroy() { adContainer = null; player = null; }
}
