// Stand-in for the Fyber Marketplace (Inneractive) SDK (ad network).
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdSpot {
    interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);
        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }

    void setRequestListener(RequestListener listener);
    void requestAd(InneractiveAdRequest request);
    void addUnitController(InneractiveUnitController<?> controller);
    InneractiveUnitController<?> getSelectedUnitController();
    boolean isReady();
    String getLocalUniqueId();
    String getMediationNameString();
    String getMediationVersion();
    String getRequestedSpotId();
    void destroy();
}
