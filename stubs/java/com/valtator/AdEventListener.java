// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): listener of the events of a rendered ad (event codes as the controllers send them).
package com.valtator;

public interface AdEventListener extends AdErrorListener {
    void onAdEvent(int event);

    @Override
    default void onAdError(int reason, Throwable error) {
    }
}
