// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): changes an ad before it renders and its controller after.
package com.valtator.render;

import com.valtator.NimbusAd;

public interface Interceptor {
    default NimbusAd modifyAd(NimbusAd ad) {
        return ad;
    }

    default void modifyController(NimbusAd ad, AdController controller) {
    }
}
