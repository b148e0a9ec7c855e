// Stand-in for the JW Player Android SDK (not served by any registry): the built-in skins.
package com.longtailvideo.jwplayer.configuration;

public enum Skin {
    SEVEN, SIX, FIVE, BEKLE, GLOW, ROUNDSTER, STORMTROOPER, VAPOR;

    public String getCssClassname() {
        return "jw-skin-" + name().toLowerCase(java.util.Locale.US);
    }
}
