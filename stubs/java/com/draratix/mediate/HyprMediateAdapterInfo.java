// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): the configuration of one ad provider.
package com.draratix.mediate;

public class HyprMediateAdapterInfo {
    private final String adProviderId;
    private final double eCPM;

    public HyprMediateAdapterInfo(String adProviderId, double eCPM) {
        this.adProviderId = adProviderId;
        this.eCPM = eCPM;
    }

    public String adProviderId() {
        return adProviderId;
    }

    public double eCPM() {
        return eCPM;
    }
}
