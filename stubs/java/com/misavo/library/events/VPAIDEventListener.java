// Stand-in for the MisaVo VPAID library (com.misavo.library, not served by any registry): a listener of one event type.
package com.misavo.library.events;

public interface VPAIDEventListener {
    void onEvent(VPAIDEvent event);
}
