// Stand-in for the JW Player Android SDK (not served by any registry): an audio track of a stream.
package com.longtailvideo.jwplayer.media.audio;

public class AudioTrack {
}
