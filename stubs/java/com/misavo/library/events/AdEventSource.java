// Stand-in for the MisaVo VPAID library (com.misavo.library, not served by any registry): something listeners can register with for event types.
package com.misavo.library.events;

public interface AdEventSource {
    void addEventListener(String type, VPAIDEventListener listener);

    boolean hasEventListener(String type, VPAIDEventListener listener);

    void removeEventListener(String type, VPAIDEventListener listener);

    void dispatchEvent(VPAIDEvent event);
}
