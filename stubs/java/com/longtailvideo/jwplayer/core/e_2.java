// Stand-in for the JW Player Android SDK (not served by any registry): the player model the view reads.
package com.longtailvideo.jwplayer.core;

import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.media.adaptive.VisualQuality;
import com.longtailvideo.jwplayer.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.media.captions.Caption;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public PlayerState b = PlayerState.IDLE;
    public List<PlaylistItem> c = new ArrayList<>();
    public int d;
    public boolean e;
    public int f;
    public List<QualityLevel> g = new ArrayList<>();
    public long h;
    public long i;
    public int j = -1;
    public List<Caption> k = new ArrayList<>();
    public int l;
    public int m;
    public List<AudioTrack> n = new ArrayList<>();
    public boolean o;
    public boolean p;
    public VisualQuality q;

    public PlaylistItem a(int index) {
        return index >= 0 && index < c.size() ? c.get(index) : null;
    }
}
