// Stand-in for the JW Player Android SDK (not served by any registry): handler for windows the player page opens.
package com.longtailvideo.jwplayer.events.listeners;

public interface WindowOpenHandler {
}
