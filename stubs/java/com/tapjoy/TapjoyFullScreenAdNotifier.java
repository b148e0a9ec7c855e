// Stand-in for the Tapjoy SDK (ad network, legacy notifiers).
package com.tapjoy;

public interface TapjoyFullScreenAdNotifier {
    void getFullScreenAdResponse();
    void getFullScreenAdResponseFailed(int error);
}
