// Stand-in for the Tapjoy SDK (ad network).
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();
    void onConnectFailure();
}
