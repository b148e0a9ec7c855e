// Stand-in for the JW Player Android SDK (not served by any registry): the quality being shown.
package com.longtailvideo.jwplayer.media.adaptive;

public class VisualQuality {
}
