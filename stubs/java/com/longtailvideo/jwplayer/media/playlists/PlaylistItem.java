// Stand-in for the JW Player Android SDK (not served by any registry): one playlist entry, named by its media file.
package com.longtailvideo.jwplayer.media.playlists;

public class PlaylistItem {
    private final String file;

    public PlaylistItem(String file) {
        this.file = file;
    }

    public PlaylistItem(PlaylistItem item) {
        this.file = item.file;
    }

    public String getFile() {
        return file;
    }
}
