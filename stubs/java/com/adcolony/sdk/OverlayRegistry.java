// Stand-in for the AdColony SDK (Pub Services internals, not served by any registry): keeps the overlay screens that are open.
package com.adcolony.sdk;

import android.app.Activity;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class OverlayRegistry {
    private static final OverlayRegistry INSTANCE = new OverlayRegistry();
    private final Set<Activity> overlays = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public static OverlayRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity overlay) {
        overlays.add(overlay);
    }

    public synchronized void unregister(Activity overlay) {
        overlays.remove(overlay);
    }

    public synchronized boolean isOpen() {
        return !overlays.isEmpty();
    }
}
