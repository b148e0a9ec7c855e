// Stand-in for the MisaVo VPAID library (com.misavo.library, not served by any registry): the AdError event, with its code and message.
package com.misavo.library.events;

public class VPAIDAdErrorEvent extends VPAIDEvent {
    public static final String AD_ERROR = "AdError";

    private final int code;
    private final String message;

    public VPAIDAdErrorEvent(int code, String message) {
        super(AD_ERROR);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
