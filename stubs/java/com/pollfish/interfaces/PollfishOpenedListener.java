// Stand-in for the Pollfish SDK (survey ad network).
package com.pollfish.interfaces;

public interface PollfishOpenedListener {
    void onPollfishOpened();
}
