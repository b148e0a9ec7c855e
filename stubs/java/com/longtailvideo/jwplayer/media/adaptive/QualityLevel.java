// Stand-in for the JW Player Android SDK (not served by any registry): a quality level of a stream.
package com.longtailvideo.jwplayer.media.adaptive;

public class QualityLevel {
}
