// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): listener of a placement.
package com.draratix.android.sdk.placement;

import com.draratix.android.sdk.core.DraraTixErrors;

public interface PlacementListener {
    void onAdAvailable(Placement placement);

    void onAdNotAvailable(Placement placement);

    void onAdStarted(Placement placement);

    void onAdClosed(Placement placement, boolean finished);

    void onAdDisplayError(Placement placement, DraraTixErrors error);

    default void onAdExpired(Placement placement) {
    }
}
