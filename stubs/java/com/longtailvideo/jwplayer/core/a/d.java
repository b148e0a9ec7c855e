// Stand-in for the JW Player Android SDK (not served by any registry): the listener registry the view adds to and removes from; it hands the player events to the listeners of their type, on the main thread.
package com.longtailvideo.jwplayer.core.a;

import android.os.Handler;
import android.os.Looper;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d {
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void addListener(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean removeListener(Object listener) {
        return listeners.remove(listener);
    }

    /** An error: every OnErrorListenerV2 gets it. */
    public void a(String message) {
        final ErrorEvent event = new ErrorEvent(message);
        main.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    if (listener instanceof VideoPlayerEvents.OnErrorListenerV2) {
                        ((VideoPlayerEvents.OnErrorListenerV2) listener).onError(event);
                    }
                }
            }
        });
    }

    /** The first frame, loadTime milliseconds after the load began. */
    public void a(final int loadTime) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    if (listener instanceof VideoPlayerEvents.OnFirstFrameListener) {
                        ((VideoPlayerEvents.OnFirstFrameListener) listener).onFirstFrame(loadTime);
                    }
                }
            }
        });
    }

    /** The item played to its end. */
    public void a() {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    if (listener instanceof VideoPlayerEvents.OnCompleteListener) {
                        ((VideoPlayerEvents.OnCompleteListener) listener).onComplete();
                    }
                }
            }
        });
    }
}
