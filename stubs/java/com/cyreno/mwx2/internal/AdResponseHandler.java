// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): gets the result of an ad request.
package com.cyreno.mwx2.internal;

public interface AdResponseHandler {
    void processResponse(AdResponse adResponse);

    void processError(AdResponse adResponse);
}
