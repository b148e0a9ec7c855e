// Stand-in for the MisaVo VPAID library (com.misavo.library, not served by any registry): an event an ad sends, named by its type.
package com.misavo.library.events;

public class VPAIDEvent {
    private final String type;

    public VPAIDEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
