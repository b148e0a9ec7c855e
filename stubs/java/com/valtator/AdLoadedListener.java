// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): listener of an ad provider: the controller of the loaded ad, or an error.
package com.valtator;

public interface AdLoadedListener extends AdErrorListener {
    void onAdLoaded(AdController controller);
}
