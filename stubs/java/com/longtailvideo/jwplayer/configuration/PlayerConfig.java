// Stand-in for the JW Player Android SDK (not served by any registry): the player settings.
package com.longtailvideo.jwplayer.configuration;

import android.content.res.TypedArray;
import com.longtailvideo.jwplayer.media.ads.AdvertisingBase;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import java.util.List;

public class PlayerConfig {
    private boolean autostart;
    private boolean controls = true;
    private boolean mute;
    private String logoFile;
    private boolean logoHide;
    private String logoPosition;
    private String skinName;
    private List<PlaylistItem> playlist;
    private AdvertisingBase advertising;

    private PlayerConfig() {
    }

    public PlayerConfig(PlayerConfig other) {
        autostart = other.autostart;
        controls = other.controls;
        mute = other.mute;
        logoFile = other.logoFile;
        logoHide = other.logoHide;
        logoPosition = other.logoPosition;
        skinName = other.skinName;
        playlist = other.playlist;
        advertising = other.advertising;
    }

    public boolean getAutostart() {
        return autostart;
    }

    public boolean getControls() {
        return controls;
    }

    public boolean getMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public void setPlaylist(List<PlaylistItem> playlist) {
        this.playlist = playlist;
    }

    public void setAdvertising(AdvertisingBase advertising) {
        this.advertising = advertising;
    }

    public void clearSkinConfig() {
        skinName = null;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public static class Builder {
        private final PlayerConfig config = new PlayerConfig();

        public Builder() {
        }

        /** Layout attributes: the stand-in keeps the defaults. */
        public Builder(TypedArray attributes) {
        }

        public Builder autostart(boolean autostart) {
            config.autostart = autostart;
            return this;
        }

        public Builder controls(boolean controls) {
            config.controls = controls;
            return this;
        }

        public Builder logoFile(String logoFile) {
            config.logoFile = logoFile;
            return this;
        }

        public Builder logoHide(boolean logoHide) {
            config.logoHide = logoHide;
            return this;
        }

        public Builder logoPosition(String logoPosition) {
            config.logoPosition = logoPosition;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(config);
        }
    }
}
