// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): told when a placement is ready.
package com.fenlania.sdk;

public interface PlacementListener {
    void onPlacementReady(TRPlacement placement);
}
