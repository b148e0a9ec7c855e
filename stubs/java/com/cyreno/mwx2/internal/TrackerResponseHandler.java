// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): gets the result of a tracker call.
package com.cyreno.mwx2.internal;

public interface TrackerResponseHandler {
    void processTrackerResponse(String response);

    void processTrackerError(Throwable error);
}
