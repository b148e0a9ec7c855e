// Stand-in for the JW Player Android SDK (not served by any registry): the kind of an ad tag.
package com.longtailvideo.jwplayer.media.ads;

public enum AdSource {
    VAST, IMA
}
