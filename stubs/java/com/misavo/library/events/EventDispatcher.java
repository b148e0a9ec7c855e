// Stand-in for the MisaVo VPAID library (com.misavo.library, not served by any registry): keeps listeners by event type and hands each event to the listeners of its type.
package com.misavo.library.events;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    private final AdEventSource source;
    private final Map<String, List<VPAIDEventListener>> listeners = new ConcurrentHashMap<>();

    public EventDispatcher(AdEventSource source) {
        this.source = source;
    }

    private List<VPAIDEventListener> of(String type) {
        List<VPAIDEventListener> list = listeners.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(type, list);
        }
        return list;
    }

    public synchronized void addEventListener(String type, VPAIDEventListener listener) {
        if (!of(type).contains(listener)) {
            of(type).add(listener);
        }
    }

    public synchronized boolean hasEventListener(String type, VPAIDEventListener listener) {
        return of(type).contains(listener);
    }

    public synchronized void removeEventListener(String type, VPAIDEventListener listener) {
        of(type).remove(listener);
    }

    public void dispatchEvent(VPAIDEvent event) {
        for (VPAIDEventListener listener : of(event.getType())) {
            listener.onEvent(event);
        }
    }
}
