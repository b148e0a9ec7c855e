// Stand-in for the Vungle publisher SDK (ad network): no ad is ever playable; playAd reports onAdUnavailable.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
    private static VunglePub instance;
    private final AdConfig globalAdConfig = new AdConfig();
    private final List<EventListener> listeners = new ArrayList<>();

    public static synchronized VunglePub getInstance() {
        if (instance == null) instance = new VunglePub();
        return instance;
    }

    public boolean init(Context context, String appId) { return true; }
    public AdConfig getGlobalAdConfig() { return globalAdConfig; }
    public void onResume() { }
    public void onPause() { }
    public boolean isAdPlayable() { return false; }
    public boolean isCachedAdAvailable() { return false; }

    public void setEventListener(EventListener listener) { setEventListeners(listener); }
    public void setEventListeners(EventListener... eventListeners) {
        synchronized (listeners) { listeners.clear(); listeners.addAll(Arrays.asList(eventListeners)); }
    }
    public void clearEventListeners() { synchronized (listeners) { listeners.clear(); } }

    /**
     * Unlike Vungle, which plays a cached ad, this ignores adConfig and posts onAdUnavailable to a
     * snapshot of the listeners on the main thread.
     */
    public void playAd(AdConfig adConfig) {
        final List<EventListener> copy;
        synchronized (listeners) { copy = new ArrayList<>(listeners); }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { for (EventListener l : copy) if (l != null) l.onAdUnavailable("No cached or streaming ad available"); }
        });
    }
}
