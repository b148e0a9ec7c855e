// Stand-in for the Hotline SDK (com.ralrolor.hotline) media seek bar's progress thread: while the
// player plays, it moves the bar to the player's position twice a second.
package com.ralrolor.hotline.ui;

import android.media.MediaPlayer;
import android.view.View;

public class ProgressUpdateThread extends Thread {
    private final MediaSeekBar bar;
    private final MediaPlayer player;

    public ProgressUpdateThread(MediaSeekBar bar, MediaPlayer player, View view) {
        this.bar = bar;
        this.player = player;
    }

    @Override
    public void run() {
        try {
            while (player.isPlaying()) {
                final int position = player.getCurrentPosition();
                bar.post(() -> bar.setProgress(position));
                Thread.sleep(500);
            }
        } catch (InterruptedException | IllegalStateException e) {
            // The player was released or the thread stopped: the bar keeps its last position.
        }
    }
}
