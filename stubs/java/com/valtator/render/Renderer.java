// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): renders an ad into a view group, or blocking into its own screen.
package com.valtator.render;

import android.app.Activity;
import android.view.ViewGroup;
import com.valtator.NimbusAd;
import com.valtator.NimbusError;

public interface Renderer {
    <T extends Listener & NimbusError.Listener> void render(NimbusAd ad, ViewGroup container, T listener);

    interface Listener {
        void onAdRendered(AdController controller);
    }

    interface Blocking {
        AdController render(NimbusAd ad, Activity activity);
    }
}
