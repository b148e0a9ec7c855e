// Stand-in for the Fyber offer-wall SDK (ad network).
package com.fyber.requesters;

public enum RequestError {
    DEVICE_NOT_SUPPORTED, NULL_CONTEXT_REFERENCE, SDK_NOT_STARTED, UNKNOWN_ERROR;

    public String getDescription() { return name(); }
}
