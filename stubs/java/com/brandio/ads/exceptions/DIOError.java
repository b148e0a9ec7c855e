// Stand-in for the display.io SDK (ad network).
package com.brandio.ads.exceptions;

public class DIOError {
    public static final int NO_FILL = 1;

    private final int code;
    private final String message;

    public DIOError(int code, String message) { this.code = code; this.message = message; }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    @Override public String toString() { return "DIOError{code=" + code + ", message='" + message + "'}"; }
}
