// Stand-in for ExoPlayer 1 (media player): the audio capabilities receiver the JW Player copy unregisters.
package com.google.android.exoplayer.audio;

import android.content.Context;

public final class AudioCapabilitiesReceiver {
    public interface Listener {
        void onAudioCapabilitiesChanged(Object audioCapabilities);
    }

    private final Listener listener;
    private boolean registered;

    public AudioCapabilitiesReceiver(Context context, Listener listener) { this.listener = listener; }

    public void register() { registered = true; }
    public void unregister() { registered = false; }
}
