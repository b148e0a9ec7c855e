// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): controls a rendered ad and tells its listeners of its events.
package com.valtator.render;

import com.valtator.NimbusError;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class AdController {
    private final Collection<Listener> listeners = new CopyOnWriteArraySet<>();

    public Collection<Listener> listeners() {
        return listeners;
    }

    public abstract void start();

    public abstract void destroy();

    protected void dispatchAdEvent(AdEvent event) {
        for (Listener listener : listeners) {
            listener.onAdEvent(event);
        }
    }

    protected void dispatchError(NimbusError error) {
        for (Listener listener : listeners) {
            listener.onError(error);
        }
    }

    public interface Listener extends NimbusError.Listener {
        void onAdEvent(AdEvent adEvent);
    }
}
