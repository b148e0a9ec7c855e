// Stand-in for the Fyber Marketplace (Inneractive) SDK (ad network).
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdViewEventsListener {
    void onAdImpression(InneractiveAdSpot adSpot);
    void onAdClicked(InneractiveAdSpot adSpot);
    void onAdWillOpenExternalApp(InneractiveAdSpot adSpot);
    void onAdEnteredErrorState(InneractiveAdSpot adSpot, InneractiveUnitController.AdDisplayError error);
    void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot);
}
