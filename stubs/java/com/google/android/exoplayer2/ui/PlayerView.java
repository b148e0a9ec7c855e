// Stand-in for ExoPlayer 2 (media player): a plain frame that holds its player and settings; there is no video surface to draw.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private int resizeMode;
    private boolean useArtwork = true, useController = true;

    public PlayerView(Context context) { super(context); }
    public PlayerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public Player getPlayer() { return player; }
    /**
     * Only stores the player. ExoPlayer's view also attaches its video surface and controller to
     * it.
     */
    public void setPlayer(Player player) { this.player = player; }
    public int getResizeMode() { return resizeMode; }
    public void setResizeMode(int resizeMode) { this.resizeMode = resizeMode; }
    public boolean getUseArtwork() { return useArtwork; }
    public void setUseArtwork(boolean useArtwork) { this.useArtwork = useArtwork; }
    public boolean getUseController() { return useController; }
    public void setUseController(boolean useController) { this.useController = useController; }
}
