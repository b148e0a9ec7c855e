// Stand-in for the Tapjoy SDK (ad network, legacy notifiers).
package com.tapjoy;

public interface TapjoyVideoNotifier {
    void videoStart();
    void videoError(int statusCode);
    void videoComplete();
}
