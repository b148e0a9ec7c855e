// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): what an adapter tells the mediation.
package com.draratix.mediate;

public interface HyprMediateAdapterDelegate {
    void mediateAdapterFailedToInitializeWithError(HyprMediateAdapter adapter, String message);

    void mediateAdapterFailedToDisplay(HyprMediateAdapter adapter, HyprMediateError error);

    void mediateAdapterFinishedDisplaying(HyprMediateAdapter adapter);

    void mediateAdapterRewardReceived(HyprMediateAdapter adapter);

    void mediateStartedDisplaying(HyprMediateAdapter adapter);
}
