// Stand-in for the Fyber Marketplace (Inneractive) SDK (ad network): spots whose every request ends in NO_FILL.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class InneractiveAdSpotManager {
    private static final InneractiveAdSpotManager instance = new InneractiveAdSpotManager();

    public static InneractiveAdSpotManager get() { return instance; }

    public InneractiveAdSpot createSpot() { return new Spot(); }

    private static class Spot implements InneractiveAdSpot {
        private final String localUniqueId = UUID.randomUUID().toString();
        private final List<InneractiveUnitController<?>> controllers = new ArrayList<>();
        private RequestListener listener;
        private String requestedSpotId;

        @Override public void setRequestListener(RequestListener l) { listener = l; }

        /**
         * Only records the spot id and always reports NO_FILL on the main looper, unlike the real
         * SDK, which requests an ad from its server.
         */
        @Override public void requestAd(InneractiveAdRequest request) {
            requestedSpotId = request == null ? null : request.getSpotId();
            final RequestListener l = listener;
            if (l != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() { l.onInneractiveFailedAdRequest(Spot.this, InneractiveErrorCode.NO_FILL); }
            });
        }

        @Override public void addUnitController(InneractiveUnitController<?> c) { controllers.add(c); }
        @Override public InneractiveUnitController<?> getSelectedUnitController() { return null; }
        @Override public boolean isReady() { return false; }
        @Override public String getLocalUniqueId() { return localUniqueId; }
        @Override public String getMediationNameString() { return null; }
        @Override public String getMediationVersion() { return null; }
        @Override public String getRequestedSpotId() { return requestedSpotId; }
        @Override public void destroy() { controllers.clear(); listener = null; }
    }
}
