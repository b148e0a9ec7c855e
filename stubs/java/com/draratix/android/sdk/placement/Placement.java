// Stand-in for the HyprMX SDK (com.draratix.android, not served by any registry): an ad placement.
package com.draratix.android.sdk.placement;

public interface Placement {
    boolean isAdAvailable();

    void loadAd();

    void showAd();

    void setPlacementListener(PlacementListener listener);

    String getName();
}
