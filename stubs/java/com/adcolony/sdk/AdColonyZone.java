// Stand-in for the AdColony SDK (ad network, app-facing API).
package com.adcolony.sdk;

public class AdColonyZone {
    private final String zoneId;

    AdColonyZone(String zoneId) { this.zoneId = zoneId; }

    public String getZoneID() { return zoneId; }
    public boolean isValid() { return false; }
    @Override public String toString() { return "AdColonyZone{zoneID=" + zoneId + "}"; }
}
