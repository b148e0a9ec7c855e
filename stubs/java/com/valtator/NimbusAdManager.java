// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): requests and shows an ad. There is no Nimbus auction server to ask, so every request ends with a NO_BID error (no fill), posted on the main thread.
package com.valtator;

import android.app.Activity;
import com.valtator.internal.NimbusTaskManager;
import com.valtator.render.Renderer;
import com.valtator.request.NimbusRequest;
import com.valtator.request.NimbusResponse;
import com.valtator.request.RequestManager;

public class NimbusAdManager {

    public void showBlockingAd(NimbusRequest request, int closeButtonDelaySeconds, Activity activity, Listener listener) {
        noFill(request, listener);
    }

    public void showRewardedAd(NimbusRequest request, int closeButtonDelaySeconds, Activity activity, Listener listener) {
        noFill(request, listener);
    }

    private static void noFill(NimbusRequest request, Listener listener) {
        NimbusError error = new NimbusError(NimbusError.ErrorType.NO_BID, "No bid for " + request.position, null);
        NimbusTaskManager.getMain().post(() -> listener.onError(error));
    }

    public interface Listener extends RequestManager.Listener, Renderer.Listener {
        @Override
        default void onAdResponse(NimbusResponse nimbusResponse) {
        }

        @Override
        default void onError(NimbusError error) {
        }
    }
}
