// Stand-in for the JW Player Android SDK (not served by any registry): a captions track.
package com.longtailvideo.jwplayer.media.captions;

public class Caption {
}
