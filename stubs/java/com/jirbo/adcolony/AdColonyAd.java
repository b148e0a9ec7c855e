// Stand-in for the AdColony 2.x SDK (ad network, com.jirbo).
package com.jirbo.adcolony;

public class AdColonyAd {
    protected final String zoneId;

    AdColonyAd(String zoneId) { this.zoneId = zoneId; }

    public boolean shown() { return false; }
    public boolean noFill() { return true; }
    public boolean notShown() { return true; }
}
