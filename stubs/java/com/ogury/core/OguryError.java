// Stand-in for the Ogury SDK (ad network).
package com.ogury.core;

public class OguryError extends Exception {
    public static final int NO_AD_LOADED = 2008;
    public static final int AD_NOT_AVAILABLE = 2000;

    private final int errorCode;

    public OguryError(int errorCode, String message) { super(message); this.errorCode = errorCode; }

    public int getErrorCode() { return errorCode; }
    @Override public String toString() { return "OguryError{errorCode=" + errorCode + ", message='" + getMessage() + "'}"; }
}
