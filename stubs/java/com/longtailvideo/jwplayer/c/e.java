// Stand-in for the JW Player Android SDK (not served by any registry): the media renderer; it hands the file to android.media.MediaPlayer and reports first frame, completion and errors.
package com.longtailvideo.jwplayer.c;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.core.a.d;
import com.longtailvideo.jwplayer.core.e_2;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

public class e implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public AudioCapabilitiesReceiver d;
    public boolean e_3;
    private final Context context;
    private final d listeners;
    private final e_2 model;
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;
    private long loadStart;

    public e(Context context, d listeners, e_2 model) {
        this.context = context;
        this.listeners = listeners;
        this.model = model;
        d = new AudioCapabilitiesReceiver(context, null);
        d.register();
    }

    /** Loads the item and plays it once it is prepared. */
    public void a(PlaylistItem item) {
        a(true);
        e_3 = false;
        playWhenReady = true;
        loadStart = SystemClock.elapsedRealtime();
        model.b = PlayerState.BUFFERING;
        String file = item == null ? null : item.getFile();
        if (file == null || file.length() == 0) {
            fail("No media file to play");
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(context, Uri.parse(file));
            player.prepareAsync();
        } catch (Exception e) {
            fail("Cannot load file " + file + ": " + e.getMessage());
        }
    }

    /** Plays (true) or pauses (false). */
    public void b(boolean play) {
        playWhenReady = play;
        if (player == null || !prepared) {
            return;
        }
        if (play) {
            player.start();
            model.b = PlayerState.PLAYING;
        } else {
            model.h = getCurrentPosition();
            player.pause();
            model.b = PlayerState.PAUSED;
        }
    }

    public void a(long position) {
        if (player != null && prepared) {
            player.seekTo((int) position);
        }
        model.h = position;
    }

    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : model.h;
    }

    /** Keeps playing in the background: nothing to change for MediaPlayer. */
    public void d() {
    }

    /** Releases the player when release is true. */
    public void a(boolean release) {
        if (release && player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        model.i = mp.getDuration();
        if (playWhenReady) {
            mp.start();
            model.b = PlayerState.PLAYING;
            listeners.a((int) (SystemClock.elapsedRealtime() - loadStart));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        model.b = PlayerState.COMPLETE;
        model.h = model.i;
        listeners.a();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        fail("Playback error " + what + "/" + extra);
        return true;
    }

    private void fail(String message) {
        a(true);
        model.b = PlayerState.ERROR;
        listeners.a(message);
    }
}
