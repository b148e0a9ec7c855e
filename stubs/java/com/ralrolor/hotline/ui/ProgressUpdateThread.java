// Stand-in for the Hotline support-chat SDK's progress thread, which the SDK copy's MediaSeekBar starts and the
// copy lacks: while the bar's updates are enabled and the player plays, it moves the bar to the player's position.
package com.ralrolor.hotline.ui;

import android.media.MediaPlayer;
import android.view.View;

class ProgressUpdateThread extends Thread {
    private final MediaSeekBar bar;
    private final MediaPlayer player;

    ProgressUpdateThread(MediaSeekBar bar, MediaPlayer player, View view) {
        this.bar = bar;
        this.player = player;
    }

    @Override
    public void run() {
        while (Boolean.TRUE.equals(MediaSeekBar.readUpdatesEnabled(bar)) && player.isPlaying()) {
            final int position = player.getCurrentPosition();
            bar.post(() -> bar.setProgress(position));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
